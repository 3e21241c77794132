// Stand-in for an AppLovin SDK internal click handler (obfuscated).
package com.applovin.impl;

import android.view.View;

public class f1 {
    public static void f(f1 handler, View clicked) {
    }
}
