// Stand-in for the AppLovin MAX full-screen ad implementation.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;

public class MaxFullscreenAdImpl {
    public static void r(MaxFullscreenAdImpl ad, Activity activity, Context context, com.applovin.impl.i state) {
    }

    public static void m(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity) {
    }
}
