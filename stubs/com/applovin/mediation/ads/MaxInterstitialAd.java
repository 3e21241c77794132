// Stand-in for the AppLovin MAX SDK's interstitial ad (behaves as the app-open stand-in).
package com.applovin.mediation.ads;

import android.app.Activity;

public final class MaxInterstitialAd extends MaxAppOpenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }
}
