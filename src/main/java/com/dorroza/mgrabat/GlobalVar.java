/*
 * A process-wide Application that holds shared state: ad startup, app-open ads, the subscription
 * check, and the reading position stored in "MyPrefs". onCreate sets the static instance,
 * registers itself for activity and process lifecycle events, creates the AppOpenAdManager,
 * schedules a delayed GlobalVarTask, and loads the saved page data. onActivityStarted records the
 * foreground activity, and the process onStart shows an app-open ad on it through showAppOpenAd.
 * That method lets through one attempt at a time, using adsLock and adShowInProgress.
 * initWhenUserUnlocked runs the subscription state setup, ad startup and purchase restore, in that
 * order.
 */
package com.dorroza.mgrabat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.util.Log;

import java.util.Date;
import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.Configuration;

import unnamed.AdShowListener;
import unnamed.AppBroadcastReceiver;
import unnamed.AppOpenAdCallback;
import unnamed.AppOpenAdManager;
import unnamed.ApplovinAppOpenManager;
import unnamed.BillingManager2;
import unnamed.GlobalVarTask;
import unnamed.NoOpAdShowListener;
import unnamed.LoadedAd;
import unnamed.MatcherWrapper;
import unnamed.PremiumState;

public class GlobalVar
    extends Application
    implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, Configuration.Provider
{

    public ApplovinAppOpenManager applovinAppOpenManager;

    /**
     * Uses double-checked locking on the volatile adsInitStarted. The fast check skips the lock
     * once startup has begun, and the check inside the lock stops a second thread that was
     * waiting. The flag is set only after the thread starts and only when the user is not
     * subscribed, so a subscribed user can still trigger startup in a later call.
     */
    public final void ensureAdsInitialized() {
        if (adsInitStarted) return;

        // 1) لا تبدأ أي Init إذا Subscribed
        if (subscriptionManager != null && ((PremiumState) subscriptionManager.state).isSubscribed()) {
            Log.d("GlobalVar", "Subscribed -> skip ensureAdsInitialized()");
            return;
        }

        synchronized (this)
        {
            if (adsInitStarted) return;

            Log.d("GlobalVar", "Initializing Ads SDKs...");

            // 2) شغّل Init في Thread
            new Thread(new GlobalVarTask(this, 3), "AdsInitThread").start();

            adsInitStarted = true;
        }
    }


    /**
     * Returns without doing anything while the user is still locked, so a caller has to call again
     * after unlock. Any exception raised by the steps is logged and swallowed, and the steps after
     * it are skipped.
     */
    public final void initWhenUserUnlocked() {
        try {
            UserManager um = (UserManager) getSystemService(Context.USER_SERVICE);
            if (um == null || !um.isUserUnlocked()) {
                Log.w("GlobalVar", "⏳ User not unlocked yet, delaying init");
                return;
            }

            if (subscriptionManager != null) {
                PremiumState state = (PremiumState) subscriptionManager.state;
                if (state != null) {
                    state.initialize(this);
                }
            }

            ensureAdsInitialized();
            restorePurchases();

        } catch (Exception e) {
            Log.e("GlobalVar", "❌ Error initializing managers: " + e.getMessage());
        }
    }


    /**
     * Does not restore at once. It posts GlobalVarTask 4 to the main thread with a 700 ms delay,
     * and only when subscriptionManager exists.
     */
    public final void restorePurchases() {
        if (subscriptionManager != null) {
            try {
                new Handler(Looper.getMainLooper())
                    .postDelayed(new GlobalVarTask(this, 4), 700);
                Log.d("GlobalVar", "✅ Purchases restoration scheduled");
            } catch (Exception e) {
                Log.e("GlobalVar", "❌ Error restoring purchases: " + e.getMessage());
            }
        } else {
            Log.w("GlobalVar", "\u26a0\ufe0f subscriptionManager is null, cannot restore purchases");
        }
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    /**
     * Activities that start while the app-open ad is marked as showing are not recorded. This
     * keeps currentActivity on the app's own screen. appOpenAdManager is already non-null here,
     * because onCreate creates it before any activity starts.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        if (!this.appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity currentActivity = this.currentActivity;
        if (currentActivity == null) {
            Log.w("GlobalVar", "onStart: currentActivity is null, skip app open ad");
            return;
        }

        showAppOpenAd(
            currentActivity,
            new NoOpAdShowListener(21)
        );
    }


    public AppOpenAdManager appOpenAdManager;

    public Activity currentActivity;

    public final AppBroadcastReceiver purchaseReceiver = new AppBroadcastReceiver(2, this);
    public BillingManager2 subscriptionManager;

    public String searchQuery;
    public String currentSectionName;

    public String startPageId = "index";

    // خرائط “الموضع داخل الصفحة” (MD)

    public final HashMap<String, Integer> pagePositions = new HashMap<>();

    public static GlobalVar instance;


    // علم Activity: صارت جاهزة/تبدأ عملها؟
    public volatile boolean appReady = false;

    public final Object adsLock = new Object();

    /**
     * Set by showAppOpenAd under adsLock so that a second request made quickly is refused.
     */
    public volatile boolean adShowInProgress = false;

    public volatile boolean adsInitStarted = false;


    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        // The manifest's androidx.startup provider starts the process lifecycle before onCreate;
        // where no provider has run (a host that starts none), it is run here as the system would.
        if (!AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer.class)) {
            new InitializationProvider().attachInfo(this, null);
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager(this);

        new Handler(Looper.getMainLooper())
            .postDelayed(new GlobalVarTask(this, 0), 1000);

        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // استرجاع آخر صفحة قرأها المستخدم
        lastReadPageId = prefs.getString("lastReadPageId", "0");

        // استرجاع المواضع (MD)
        for (String key : prefs.getAll().keySet()) {
            // The prefix "pagePosition_" is 13 characters long, so substring(13) gives back the
            // page key: "pagePosition_index" becomes "index". The values are ints, as
            // savePagePosition writes them.
            if (key.startsWith("pagePosition_")) {
                String pageKey = key.substring(13);
                int pos = prefs.getInt(key, 0);
                pagePositions.put(pageKey, pos);
            }
        }

    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Gives WorkManager its configuration through Configuration.Provider, here a default
        // builder.
        return new Configuration.Builder().build();
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver was never
            // registered, and that case is ignored.
            unregisterReceiver(purchaseReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    // دالة لحفظ موضع التمرير في SharedPreferences + الذاكرة
    public final void savePagePosition(int position, String pageKey) {
        // apply writes to disk without waiting. The map is updated as well, so readers in the same
        // process see the new position at once.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putInt("pagePosition_" + pageKey, position);
        editor.apply();

        pagePositions.put(pageKey, position);
    }

    public String lastReadPageId;

    public final void saveLastReadPageId(String pageId) {
        this.lastReadPageId = pageId;
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putString("lastReadPageId", pageId);
        editor.apply();
    }

    /**
     * onCreate does not read "lastTitle" back, so this field is null at every start until
     * saveLastTitle is called.
     */
    public String lastTitle = null;

    public final void saveLastTitle(String title) {
        this.lastTitle = title;
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putString("lastTitle", title);
        editor.apply();
    }

    /**
     * The listener's onAdFinished is called on every path that returns here. After
     * adShowInProgress is set, each early return also runs adShowComplete. On the show and
     * fallback paths, adShowComplete and the listener are handed to AppOpenAdCallback and
     * MatcherWrapper instead.
     */
    public final void showAppOpenAd(Activity activity, AdShowListener listener) {
        if (subscriptionManager != null &&
            ((PremiumState) subscriptionManager.state).isSubscribed()) {
            Log.d("GlobalVar", "User is subscribed, skipping all ads");
            listener.onAdFinished();
            return;
        }

        if (appOpenAdManager == null) {
            Log.d("GlobalVar", "appOpenAdManager is null, skipping ads");
            listener.onAdFinished();
            return;
        }

        // ✅ منع تكرار الفتح إذا طلب مرتين بسرعة
        synchronized (adsLock) {
            if (adShowInProgress) {
                Log.w("GlobalVar", "showAdWithFallback: attempt already in progress -> ignoring duplicate call");
                listener.onAdFinished();
                return;
            }
            adShowInProgress = true;
        }

        GlobalVarTask adShowComplete = new GlobalVarTask(this, 1);

        AppOpenAdManager adManager = appOpenAdManager;
        PremiumState premiumState = new PremiumState(adShowComplete, 10, listener);
        MatcherWrapper matcherWrapper = new MatcherWrapper(this, activity, adShowComplete, listener);

        BillingManager2 managerSubscription = adManager.app.subscriptionManager;
        if (managerSubscription != null && ((PremiumState) managerSubscription.state).isSubscribed()) {
            Log.d("AppOpenAdManager", "User is subscribed, skipping ad");
            adShowComplete.run();
            listener.onAdFinished();
            return;
        }

        if (adManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            adShowComplete.run();
            listener.onAdFinished();
            return;
        }

        // An ad counts only if it exists and was loaded less than 14400000 ms (4 hours) ago. An ad
        // loaded 5 hours ago, at 18000000 ms, is treated as not ready.
        boolean adAvailable = adManager.appOpenAd != null && new Date().getTime() - adManager.loadTime < 14400000L;

        if (adAvailable) {
            Log.d("AppOpenAdManager", "Will show AdMob ad.");
            LoadedAd loadedAd = adManager.appOpenAd;
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(adManager, premiumState, activity, matcherWrapper);
            loadedAd.setAdEventCallback(appOpenAdCallback);
            // The flag is set before show, so onActivityStarted stops recording activities and any
            // overlapping call leaves at the isShowingAd check.
            adManager.isShowingAd = true;
            adManager.appOpenAd.show(activity);
        } else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // When no fresh ad is available, the fallback is shown and a new load starts for the
            // next attempt.
            matcherWrapper.showFallback();
            adManager.loadAd();
        }
    }
}
