// Stand-in for the Google Mobile Ads SDK's app-open ad: every load succeeds.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import unnamed.AdLoadListener;
import unnamed.LoadedAd;

public final class AppOpenAd extends LoadedAd {
    public static void load(AdRequest request, AdLoadListener listener) {
        deliver(new AppOpenAd(), listener);
    }
}
