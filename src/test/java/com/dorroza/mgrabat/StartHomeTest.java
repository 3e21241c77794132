/*
 * Covers app start-up and the first screens: GlobalVar.onCreate and its delayed managers, the
 * splash countdown and its update pause, app-open ad gating, home-screen buttons, the exit dialog,
 * the weekly promo and the About screen. Most checks advance the main looper by chosen spans of
 * simulated time, because the code under test schedules its work with delays. home() first sets
 * the promo's dontShowAgain flag, so the promo dialog is not shown and the latest dialog is the
 * one the test opens.
 */
package com.dorroza.mgrabat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorroza.mgrabat.Billing.SubscriptionActivity;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import unnamed.BillingManager2;
import unnamed.SdkHolder;
import unnamed.SdkInstance;

@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    private GlobalVar app;

    @Before
    public void setUp() {
        app = (GlobalVar) RuntimeEnvironment.getApplication();
    }

    private static void idle(long millis) {
        // idleFor advances the looper clock by the given span and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private SharedPreferences promoPrefs() {
        return app.getSharedPreferences("SubscriptionPromoPrefs", Context.MODE_PRIVATE);
    }

    private Activity_Home_main home() {
        // Without this flag the weekly promo dialog would show on create; weeklyPromoRules covers
        // that path.
        promoPrefs().edit().putBoolean("dontShowAgain", true).commit();
        return Robolectric.buildActivity(Activity_Home_main.class).setup().get();
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so successive calls give
        // successive launches, or null when there are none.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void appCreateRestoresPositionsAndStartsManagersASecondLater() throws Exception {
        // The seeded key is restored into pagePositions under the part after "pagePosition_", here
        // "index" with value 42.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("pagePosition_index", 42).commit();
        app.onCreate();
        assertEquals(42, (int) app.pagePositions.get("index"));
        assertNotNull(app.appOpenAdManager);
        // The subscription manager is still null right after onCreate. After 1000 ms it exists, an
        // ACTION_USER_UNLOCKED receiver is registered and system_start_time is stored.
        assertNull(app.subscriptionManager);

        idle(1000);
        assertNotNull(app.subscriptionManager);
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_USER_UNLOCKED)));
        assertTrue(app.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE).contains("system_start_time"));
        // Ad SDK setup runs on its own thread, so the test polls up to 50 times, with 20 ms real
        // sleeps and 10 ms looper steps, until the manager appears.
        for (int i = 0; i < 50 && app.applovinAppOpenManager == null; i++) {
            Thread.sleep(20);   // "AdsInitThread"
            idle(10);
        }
        assertTrue(MobileAds.initialized);
        assertNotNull(app.applovinAppOpenManager);
        // Another 700 ms passes before the check that the subscription state reports not
        // subscribed.
        idle(700);
        assertFalse(app.subscriptionManager.state.isSubscribed());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // a sandbox of its own: one process lifecycle per process
    public void launchReachesProcessStartAndLoadsAppOpenAd() {
        Robolectric.buildActivity(Activity_Splash.class).setup();
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // GlobalVar.onStart ran: its app-open flow loaded an ad before GlobalVarTask 0 (1 s)
        assertNotNull(app.appOpenAdManager.appOpenAd);
    }

    @Test
    public void splashCountsDownThenOpensHome() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // At 2.5 s the bar is part-way, the text shows the same number with a percent sign, and
        // nothing has been started yet.
        idle(2500);
        int progress = splash.progressBar.getProgress();
        assertTrue(progress > 0 && progress < 100);
        assertEquals(progress + "%", splash.progressText.getText().toString());
        assertNull(next(splash));

        // By 5.5 s the flow has started, home is launched, the splash is finishing and no ad show
        // is in progress.
        idle(3000);
        assertTrue(splash.flowStarted);
        assertEquals(Activity_Home_main.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(app.adShowInProgress);
    }

    @Test
    public void updateFlowPausesCountdownAndCancelRestartsIt() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // the Play Store's update service is absent (-9): only the countdown runs; an update found pauses it
        new unnamed.UpdateCheckListener(splash, new unnamed.UpdateComponent(splash))
                .onSuccess(new unnamed.UpdateInfo(unnamed.UpdateInfo.UPDATE_AVAILABLE, true));
        // An available update sets awaitingUpdate and holds the countdown, so 6 s pass without
        // home being started.
        assertTrue(splash.awaitingUpdate);
        idle(6000);
        assertNull(next(splash));

        // A cancelled result for the update request clears the flag and restarts the countdown;
        // home starts within the next 6 s.
        splash.onActivityResult(Activity_Splash.UPDATE_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertFalse(splash.awaitingUpdate);
        idle(6000);
        assertEquals(Activity_Home_main.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void foregroundAppOpenAdRefusesSecondRequestAndReleasesFlag() {
        Activity about = Robolectric.buildActivity(Activity_About.class).setup().get();
        app.appOpenAdManager.loadAd();
        // 10 ms of looper time delivers the loaded ad.
        idle(10);
        assertNotNull(app.appOpenAdManager.appOpenAd);

        // Calling onStart directly with an ad loaded shows it and sets both flags. A second
        // showAppOpenAd during the show runs its callback at once.
        app.onStart(ProcessLifecycleOwner.get());
        assertTrue(app.appOpenAdManager.isShowingAd);
        assertTrue(app.adShowInProgress);
        boolean[] refused = {false};
        app.showAppOpenAd(about, () -> refused[0] = true);
        assertTrue(refused[0]);

        idle(10);   // the ad closes
        assertFalse(app.appOpenAdManager.isShowingAd);
        assertFalse(app.adShowInProgress);
        assertNotNull(app.appOpenAdManager.appOpenAd);   // the next one is loaded

        // an ad already on screen: the request ends at once and frees the flag
        app.appOpenAdManager.isShowingAd = true;
        boolean[] done = {false};
        app.showAppOpenAd(about, () -> done[0] = true);
        assertTrue(done[0]);
        assertFalse(app.adShowInProgress);
        // Reset so that the subscriber case is decided only by the subscription state.
        app.appOpenAdManager.isShowingAd = false;

        // subscribers skip ads
        app.subscriptionManager = BillingManager2.getInstance(app);
        // Saving a subscription whose expiry is Long.MAX_VALUE makes the state subscribed. The
        // request then completes at once and no ad is shown.
        app.subscriptionManager.state.saveSubscription("token", Long.MAX_VALUE, "remove_ads_monthly", true);
        boolean[] skipped = {false};
        app.showAppOpenAd(about, () -> skipped[0] = true);
        assertTrue(skipped[0]);
        assertFalse(app.appOpenAdManager.isShowingAd);
    }

    @Test
    public void homeCreatesAdsPushScrollAndAnimations() {
        Activity_Home_main home = home();
        // Creating home prepares the interstitial, sets the push SDK instance's app id, starts the
        // pulse animation and leaves the scroll at the top.
        assertNotNull(home.adsManager.adMobInterstitial);
        SdkInstance push = (SdkInstance) SdkHolder.instance.getValue();
        assertEquals("YOUR_APP_ID", push.appId);
        assertNotNull(home.findViewById(R.id.pulse_ring).getAnimation());
        assertEquals(0, home.findViewById(R.id.scrollView_home).getScrollY());
    }

    @Test
    public void homeButtonsStartTheirScreensAndIntents() {
        Activity_Home_main home = home();
        home.findViewById(R.id.fahrs).performClick();
        assertNull(next(home));   // the interstitial shows first
        // 10 ms lets the ad close, and then the book screen is started.
        idle(10);
        assertEquals(Activity_MainBook.class.getName(), next(home).getComponent().getClassName());

        home.findViewById(R.id.plan_vip).performClick();
        assertEquals(SubscriptionActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.more_app).performClick();
        // The share and e-mail buttons wrap their intent in a chooser, so the real intent is read
        // from EXTRA_INTENT; the share text contains the app name.
        assertTrue(next(home).getDataString().startsWith("https://play.google.com/store/apps/dev"));
        home.findViewById(R.id.sher).performClick();
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));
        home.findViewById(R.id.rnk).performClick();
        assertEquals("market://details?id=com.dorroza.mgrabat", next(home).getDataString());

        // Both the exit button and the system back press open the exit dialog.
        home.findViewById(R.id.exit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitDialogExitsCancelsAndWipesData() {
        Activity_Home_main home = home();
        home.showExitDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only dismisses the dialog; the exit button finishes the activity.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());

        home.showExitDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit).performClick();
        assertTrue(home.isFinishing());

        Activity_Home_main other = home();
        // The promo prefs file exists on disk because home() committed to it.
        File prefs = new File(app.getApplicationInfo().dataDir, "shared_prefs/SubscriptionPromoPrefs.xml");
        assertTrue(prefs.exists());
        other.showExitDialog();
        // the restart (CaseRunnable 1) is posted; the looper is not run here, as it ends the process
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delet).performClick();
        // The delete button removes shared-preference files, shown here by the promo file being
        // gone.
        assertFalse(prefs.exists());
    }

    @Test
    public void weeklyPromoRules() {
        // With no dontShowAgain flag and no lastShownTime, the promo shows on create; "later"
        // dismisses it and records lastShownTime.
        Robolectric.buildActivity(Activity_Home_main.class).setup();
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo instanceof unnamed.SubscriptionPromoDialog && promo.isShowing());
        promo.findViewById(R.id.promo_later).performClick();
        assertFalse(promo.isShowing());
        long shown = promoPrefs().getLong("lastShownTime", 0);
        assertTrue(shown > 0);

        // reset clears the latest-dialog record, so null afterwards means that no dialog was
        // shown.
        ShadowDialog.reset();
        Robolectric.buildActivity(Activity_Home_main.class).setup();
        assertNull(ShadowDialog.getLatestDialog());   // less than a week ago

        // Moving lastShownTime back exactly 7 days (604,800,000 ms) makes the promo due again. Its
        // subscribe button starts SubscriptionActivity, read from the application's shadow.
        promoPrefs().edit().putLong("lastShownTime", shown - 7L * 24 * 3600 * 1000).commit();
        Robolectric.buildActivity(Activity_Home_main.class).setup();
        promo = ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.promo_subscribe).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A lastShownTime of 0 makes the promo due. "never" sets dontShowAgain, after which
        // creating home shows no dialog.
        promoPrefs().edit().putLong("lastShownTime", 0).commit();
        ShadowDialog.reset();
        Robolectric.buildActivity(Activity_Home_main.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.promo_never).performClick();
        assertTrue(promoPrefs().getBoolean("dontShowAgain", false));
        ShadowDialog.reset();
        Robolectric.buildActivity(Activity_Home_main.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutButtonsAndBack() {
        Activity_About about = Robolectric.buildActivity(Activity_About.class).setup().get();
        assertNotNull(((TextView) about.findViewById(R.id.developer_name)).getTypeface());
        about.findViewById(R.id.email_button).performClick();
        // The e-mail intent carries type message/rfc822; the social buttons open view intents with
        // web links.
        Intent mail = next(about).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        about.findViewById(R.id.facebook_button).performClick();
        assertTrue(next(about).getDataString().contains("facebook.com"));
        about.findViewById(R.id.whtsapp_button).performClick();
        assertTrue(next(about).getDataString().contains("whatsapp.com"));
        about.findViewById(R.id.telegram_button).performClick();
        assertTrue(next(about).getDataString().startsWith("https://t.me/"));
        about.findViewById(R.id.back_abut).performClick();
        assertTrue(about.isFinishing());

        Activity_About second = Robolectric.buildActivity(Activity_About.class).setup().get();
        // The system back path finishes the About screen just like its back button.
        second.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(second.isFinishing());
    }
}
