/*
 * Runs GlobalVar's deferred startup, ad and billing steps, chosen by kind. Kind 3 initializes both
 * ad SDKs on its worker thread, then posts kind 2 to the main looper. Kind 2 loads the app-open ad
 * and registers the AppLovin manager with the process lifecycle. Kind 0 creates the billing
 * manager and listens for user unlock. Kind 4 depends on the manager that kind 0 sets, and kind 1
 * clears adShowInProgress under adsLock.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.dorroza.mgrabat.GlobalVar;
import com.dorroza.mgrabat.GlobalVar_ApplovinAppOpenManager_LifecycleAdapter;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;

/**
 * GlobalVar's deferred work: 0 start (1 s after onCreate), 1 app-open flow over, 2 ads ready (main
 * thread), 3 ads SDK init ("AdsInitThread"), 4 restore purchases.
 */
public final class GlobalVarTask implements Runnable {
    public final GlobalVar app;
    public final int kind;

    public GlobalVarTask(GlobalVar app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                app.subscriptionManager = BillingManager2.getInstance(app);
                // The receiver is registered for the user-unlocked broadcast before
                // initWhenUserUnlocked runs.
                app.registerReceiver(app.purchaseReceiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
                app.initWhenUserUnlocked();
                return;
            case 1:
                // Written under adsLock so that threads synchronizing on the same lock see the
                // cleared flag.
                synchronized (app.adsLock) {
                    app.adShowInProgress = false;
                }
                return;
            case 2:
                app.appOpenAdManager.loadAd();
                app.applovinAppOpenManager = new ApplovinAppOpenManager(app);
                // Lifecycle observers must be added on the main thread, which is why kind 3 posts
                // this step to the main looper.
                ProcessLifecycleOwner.get().getLifecycle()
                        .addObserver(new GlobalVar_ApplovinAppOpenManager_LifecycleAdapter(app.applovinAppOpenManager));
                return;
            case 3:
                MobileAds.initialize(app);
                AppLovinSdk.getInstance(app).initializeSdk();
                // The SDK setup above runs on the calling worker thread; only the follow-up goes
                // to the main thread.
                new Handler(Looper.getMainLooper()).post(new GlobalVarTask(app, 2));
                return;
            case 4:
                // Throws NullPointerException if kind 0 has not yet set subscriptionManager.
                app.subscriptionManager.billing.queryPurchases();
                app.subscriptionManager.refreshStatus();
                return;
        }
    }
}
