// Stand-in for an AppLovin SDK internal consent flow step (obfuscated).
package com.applovin.impl.privacy.cmp;

import com.google.android.ump.FormError;

public class a {
    public static void f(com.applovin.impl.m0 state, a_2 callback, a flow, FormError error) {
    }

    public static class a_2 {
    }
}
