// Stand-in for the AppLovin MAX SDK's ad listener.
package com.applovin.mediation;

public interface MaxAdListener {
    default void onAdLoaded() {}

    default void onAdLoadFailed(String adUnitId, String error) {}

    default void onAdHidden() {}
}
