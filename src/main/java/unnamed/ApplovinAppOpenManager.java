/*
 * Creates one AppLovin app-open ad with itself as the listener. onStart loads it unless the user
 * is subscribed or an ad is already ready, and the ad is reloaded after every close. show stores a
 * callback that onAdHidden runs once before the reload.
 */
package unnamed;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.dorroza.mgrabat.GlobalVar;

/** Keeps an AppLovin app-open ad loaded (on each ON_START of the process) for the fallback. */
public final class ApplovinAppOpenManager implements MaxAdListener {
    public final GlobalVar app;
    public final MaxAppOpenAd appOpenAd;
    public Runnable onHidden;

    public ApplovinAppOpenManager(GlobalVar app) {
        this.app = app;
        appOpenAd = new MaxAppOpenAd("applovin_app_open", app);
        appOpenAd.setListener(this);
    }

    public void onStart() {
        // A null subscriptionManager counts as not subscribed, so the ad still loads.
        if (app.subscriptionManager != null && app.subscriptionManager.state.isSubscribed()) return;
        if (!appOpenAd.isReady()) appOpenAd.loadAd();
    }

    public boolean isReady() {
        return appOpenAd.isReady();
    }

    public void show(Runnable onHidden) {
        this.onHidden = onHidden;
        appOpenAd.showAd();
    }

    @Override
    public void onAdHidden() {
        Runnable r = onHidden;
        onHidden = null;
        if (r != null) r.run();
        appOpenAd.loadAd();
    }
}
