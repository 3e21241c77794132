// Stand-in for an AppLovin SDK internal click handler (obfuscated).
package com.applovin.impl;

import android.app.Activity;
import android.net.Uri;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public class g1 {
    public static void c(g1 handler, AppLovinNativeAdImpl ad, Activity activity, Uri uri) {
    }

    public static void d(g1 handler, com.applovin.impl.adview.a ad, Activity activity, Uri uri) {
    }
}
