// Stand-in for the Google Mobile Ads (next-gen) SDK's entry point: initialising does nothing else.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

public final class MobileAds {
    public static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
