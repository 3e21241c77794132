/*
 * Both callbacks post a TaskRunnable with runOnUiThread, so the follow-up runs on the activity's
 * UI thread, at once if already there. The constructor's argument order tells the two cases apart.
 */
package unnamed;

import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

/** Load callback of an AdMob banner: hands the result to TaskRunnable 1 (loaded) or 0 (failed, AppLovin fallback). */
public final class BannerLoadListener implements AdLoadListener {
    public final AdsManager owner;
    public final FrameLayout adContainer;
    public final MaxAdView appLovinBanner;

    public BannerLoadListener(AdsManager owner, FrameLayout adContainer, MaxAdView appLovinBanner) {
        this.owner = owner;
        this.adContainer = adContainer;
        this.appLovinBanner = appLovinBanner;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The loaded ad object is cast to LoadResult before it is handed over.
        owner.activity.runOnUiThread(new TaskRunnable(this, adContainer, appLovinBanner, (LoadResult) ad));
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        owner.activity.runOnUiThread(new TaskRunnable(this, error, adContainer, appLovinBanner, 0));
    }
}
