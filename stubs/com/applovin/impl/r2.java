// Stand-in for an AppLovin SDK internal full-screen ad controller (obfuscated).
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class r2 {
    public static void c(r2 controller, Activity activity, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
