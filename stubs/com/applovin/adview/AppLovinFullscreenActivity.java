// Stand-in for the AppLovin SDK's full-screen ad activity.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void e(AppLovinFullscreenActivity activity, Long delay) {
    }

    public static void f(AppLovinFullscreenActivity activity, com.applovin.impl.r2 controller) {
    }
}
