package unnamed;

import android.util.Log;

/**
 * AdMob interstitial callbacks of an AdsManager. Built with no listener it is the load callback
 * (manager set); the loaded ad's event callback is a second callback whose listener is the first.
 */
public final class InterstitialCallback implements AdLoadListener, LoadedAd.Callback {
    public final AdsManager manager;
    public final InterstitialCallback listener;

    public InterstitialCallback(AdsManager manager, InterstitialCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(Object ad) {
        manager.adMobInterstitial = (LoadedAd) ad;
        manager.adMobInterstitial.setAdEventCallback(new InterstitialCallback(manager, this));
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        Log.e("AdsManager", "AdMob interstitial failed to load: " + error.getMessage());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.adMobInterstitial = null;
        manager.showing = false;
        manager.runPendingAction();
        manager.loadAdMobInterstitial();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenError error) {
        manager.activity.runOnUiThread(new CaseRunnable(this, 4, error));
    }
}
