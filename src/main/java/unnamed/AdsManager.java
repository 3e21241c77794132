/*
 * Loads and shows the banners and interstitials of one activity, checking the BillingManager2
 * singleton's subscription state on every call, so a subscription bought mid-session takes effect
 * at the next call. showInterstitial stores the action to run afterwards and shows the held AdMob
 * ad if there is one, or else a ready AppLovin ad. With no ad, it runs the action at once.
 * onAdHidden, the AppLovin close callback, runs the stored action. The showing flag stops a second
 * request from opening another ad while one is on screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * The ads of one screen: AdMob first, AppLovin as fallback. Subscribers see none: their banners are
 * hidden and an action waiting on an interstitial runs at once.
 */
public final class AdsManager implements MaxAdListener {
    /**
     * Ad unit ids passed to the AdMob requests and to the AppLovin interstitial.
     */
    public static final String ADMOB_BANNER = "admob_banner", ADMOB_INTERSTITIAL = "admob_interstitial",
            APPLOVIN_INTERSTITIAL = "applovin_interstitial";

    public final Activity activity;
    public MaxAdView appLovinBanner;
    public LoadedAd adMobInterstitial;
    public MaxInterstitialAd appLovinInterstitial;
    public boolean showing;
    public Runnable pendingAction;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    public boolean isSubscribed() {
        return BillingManager2.getInstance(activity).state.isSubscribed();
    }

    public void initialize() {
        if (isSubscribed()) return;
        MobileAds.initialize(activity);
        AppLovinSdk.getInstance(activity).initializeSdk();
    }

    public void loadAds() {
        loadInterstitial();
    }

    public void loadAds(LinearLayout googleAds, LinearLayout applovinAds, AdView adView, MaxAdView mrecView, MaxAdView bannerView) {
        if (isSubscribed()) {
            googleAds.setVisibility(View.GONE);
            applovinAds.setVisibility(View.GONE);
            return;
        }
        loadBanner(adView, bannerView);
        // The MREC view shows or hides itself through BannerListener as its load succeeds or
        // fails.
        mrecView.setListener(new BannerListener(mrecView));
        mrecView.loadAd();
    }

    /** AdMob banner in adContainer; if it fails, the AppLovin banner (TaskRunnable 0 and 1). */
    public void loadBanner(FrameLayout adContainer, MaxAdView appLovinBanner) {
        if (isSubscribed()) {
            adContainer.setVisibility(View.GONE);
            if (appLovinBanner != null) appLovinBanner.setVisibility(View.GONE);
            return;
        }
        // An AdView container is used as it is; any other container has its children replaced by a
        // new AdView.
        AdView adView = adContainer instanceof AdView ? (AdView) adContainer : new AdView(activity);
        if (adView != adContainer) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
        adView.loadAd(new AdRequest(ADMOB_BANNER), new BannerLoadListener(this, adContainer, appLovinBanner));
    }

    public void showBanner(FrameLayout adContainer, MaxAdView appLovinBanner) {
        loadBanner(adContainer, appLovinBanner);
    }

    public void loadInterstitial() {
        if (isSubscribed()) return;
        loadAdMobInterstitial();
        // The AppLovin interstitial is created only once; later loads come from onAdHidden.
        if (appLovinInterstitial == null) {
            appLovinInterstitial = new MaxInterstitialAd(APPLOVIN_INTERSTITIAL, activity);
            appLovinInterstitial.setListener(this);
            appLovinInterstitial.loadAd();
        }
    }

    public void loadAdMobInterstitial() {
        // Skips when an AdMob interstitial is already held, so repeated calls start no extra load.
        if (isSubscribed() || adMobInterstitial != null) return;
        InterstitialAd.load(new AdRequest(ADMOB_INTERSTITIAL), new InterstitialCallback(this, null));
    }

    /** Shows an interstitial, then runs action; with none loaded (or for a subscriber) runs it at once. */
    public void showInterstitial(Runnable action) {
        // Stored before the showing check, so a request made while an ad is up replaces the
        // waiting action instead of opening a second ad.
        pendingAction = action;
        if (showing) return;
        if (!isSubscribed() && adMobInterstitial != null) {
            showing = true;
            adMobInterstitial.show(activity);
        } else if (!isSubscribed() && appLovinInterstitial != null && appLovinInterstitial.isReady()) {
            showing = true;
            appLovinInterstitial.showAd();
        } else {
            runPendingAction();
        }
    }

    public void showAdThen(Runnable action) {
        showInterstitial(action);
    }

    public void runPendingAction() {
        // Cleared before running, so an action that calls showInterstitial again keeps its new
        // pending action, and no action runs twice.
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) action.run();
    }

    /** The AppLovin interstitial closed: run the waiting action and load the next one. */
    @Override
    public void onAdHidden() {
        showing = false;
        runPendingAction();
        if (appLovinInterstitial != null) appLovinInterstitial.loadAd();
    }

    public void destroyAds() {
        if (appLovinBanner != null) appLovinBanner.destroy();
        if (appLovinInterstitial != null) appLovinInterstitial.destroy();
        // Nulled so that the next loadInterstitial builds a fresh AppLovin ad and
        // loadAdMobInterstitial loads again.
        appLovinInterstitial = null;
        adMobInterstitial = null;
        pendingAction = null;
    }

    public void destroy() {
        destroyAds();
    }
}
