// Stand-in for an AppLovin SDK internal click handler (obfuscated).
package com.applovin.impl;

import android.view.View;

public class y1 {
    public static void b(y1 handler, View clicked) {
    }
}
