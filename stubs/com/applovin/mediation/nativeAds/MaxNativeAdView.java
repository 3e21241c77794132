// Stand-in for the AppLovin MAX native ad view.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View clicked) {
    }
}
