package unnamed;

import android.app.Activity;

/** Events of a shown AdMob app-open ad: when it closes the flow completes; if it cannot show, the AppLovin fallback takes over. */
public final class AppOpenAdCallback implements LoadedAd.Callback {
    public final AppOpenAdManager manager;
    public final PremiumState completion;
    public final Activity activity;
    public final MatcherWrapper fallback;

    public AppOpenAdCallback(AppOpenAdManager manager, PremiumState completion, Activity activity, MatcherWrapper fallback) {
        this.manager = manager;
        this.completion = completion;
        this.activity = activity;
        this.fallback = fallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        completion.onShowAdComplete();
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenError error) {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        fallback.showFallback();
        manager.loadAd();
    }
}
