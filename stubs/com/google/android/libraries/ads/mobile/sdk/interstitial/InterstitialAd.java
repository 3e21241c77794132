// Stand-in for the Google Mobile Ads SDK's interstitial ad: every load succeeds.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import unnamed.AdLoadListener;
import unnamed.LoadedAd;

public final class InterstitialAd extends LoadedAd {
    public static void load(AdRequest request, AdLoadListener listener) {
        deliver(new InterstitialAd(), listener);
    }
}
