// Stand-in for an AppLovin SDK internal click handler (obfuscated).
package com.applovin.impl;

import android.view.View;

public class p1 {
    public static void a(p1 handler, View clicked) {
    }
}
