/*
 * Robolectric tests for the subscription screen and the stored premium state behind it. The first
 * test drives a PremiumState directly through its shared preferences to show when a saved,
 * cancelled or manual subscription still counts as premium. The other tests open the screen with
 * open() and check three things: what an unpaid user sees, that plan taps, links, no-thanks and
 * back behave as expected, and that a saved subscription switches the screen to its subscribed
 * card. The last test shows that a billing answer with no purchases clears the stored subscription
 * and brings the plans back. Each click is followed by idling the main looper so posted work has
 * run before the checks.
 */
package com.dorroza.mgrabat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.dorroza.mgrabat.Billing.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import unnamed.BillingManager2;
import unnamed.BillingResponseListener;
import unnamed.PremiumState;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to place expiries whole days
     * before or after the current time.
     */
    private static final long DAY = 86400000L;
    /**
     * The Robolectric application context, given both to the PremiumState a test builds and to the
     * activity, so a subscription the test saves is what the screen finds when it is created.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners exist when the test looks them up; each call builds a new instance.
     */
    private SubscriptionActivity open() {
        return Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
    }

    /**
     * The id must name a TextView or a subclass such as a button, otherwise the cast fails the
     * test with a ClassCastException.
     */
    private static String text(SubscriptionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click runs anything the handler posted, such as a toast or
     * a view change, before the caller asserts.
     */
    private static void click(SubscriptionActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One store is walked through the expiry cases in order, and each step builds on the
     * preferences left by the one before, so the steps cannot be reordered freely.
     */
    @Test
    public void storeKeepsPremiumOnlyBeforeExpiryOnTheTimeGuardClock() {
        PremiumState store = new PremiumState(app);
        SharedPreferences prefs = (SharedPreferences) store.prefs;
        // initialize writes the two start-time keys that the later steps read and rewrite.
        store.initialize(app);
        assertTrue(prefs.contains("real_start_time") && prefs.contains("system_start_time"));
        long now = System.currentTimeMillis();
        store.saveSubscription("t", now - 1000, "remove_ads_monthly", true);
        assertFalse(store.isPremium());
        store.clearExpired();
        // The default of true makes this pass only when clearExpired leaves is_subscribed stored
        // as false; a removed key would read back as true.
        assertFalse(prefs.getBoolean("is_subscribed", true));
        store.saveSubscription("t", now + DAY, "remove_ads_monthly", true);
        assertTrue(store.isSubscribed());
        // The BillingManager2 singleton holds its own PremiumState over the same preferences, so
        // it sees the subscription the test just saved.
        assertTrue(BillingManager2.getInstance(app).premiumState.isPremium());
        // Moving the stored system start time two days ahead is enough to make a subscription
        // ending in one day read as not premium, so isPremium does not judge expiry by the wall
        // clock alone; commit writes at once, so the next check sees the value.
        prefs.edit().putLong("system_start_time", now + 2 * DAY).commit();
        assertFalse(store.isPremium());
        // A cancelled subscription still inside its own expiry, three days out, counts as premium
        // again, and getExpiryMillis then reports that cancelled expiry.
        prefs.edit().putBoolean("is_cancelled_but_active", true).putLong("cancelled_expiry", now + 3 * DAY).commit();
        assertTrue(store.isPremium());
        assertEquals(now + 3 * DAY, store.getExpiryMillis());
        // With the shifted start time still stored, clearExpired drops a manual grant that ends
        // only one day from now.
        prefs.edit().putBoolean("is_manual", true).putLong("manual_expiry", now + DAY).commit();
        store.clearExpired();
        assertFalse(store.isManual());
    }

    /**
     * Nothing is stored and no product details are loaded, so the plan list shows with the default
     * prices and the six-month plan already checked.
     */
    @Test
    public void unpaidUserSeesPlansWithDefaultPricesSixMonthsFirst() {
        SubscriptionActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.plan_linearlayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.current_subscription_card).getVisibility());
        assertEquals("$1.99", text(a, R.id.tv_monthly_price));
        assertEquals("$6.99", text(a, R.id.tv_six_months_price));
        assertEquals("$9.99", text(a, R.id.tv_yearly_price));
        assertTrue(((RadioButton) a.findViewById(R.id.radio_six_months)).isChecked());
        // The subscribe button reads the checked plan's label, a dash and its price, here the
        // six-month plan at $6.99.
        assertEquals("اشتراك مدة 6 أشهر - $6.99", text(a, R.id.btn_subscribe));
    }

    /**
     * Tapping the monthly row rather than its radio checks that radio, unchecks the six-month one
     * and relabels the button; tapping the yearly radio itself also sets selectedProductId.
     */
    @Test
    public void planTapsSelectThePlanAndTheButtonFollows() {
        SubscriptionActivity a = open();
        click(a, R.id.plan_monthly);
        assertTrue(((RadioButton) a.findViewById(R.id.radio_monthly)).isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.radio_six_months)).isChecked());
        assertEquals("اشتراك شهري - $1.99", text(a, R.id.btn_subscribe));
        click(a, R.id.radio_yearly);
        assertEquals("remove_ads_yearly", a.selectedProductId);
        assertEquals("اشتراك سنوي - $9.99", text(a, R.id.btn_subscribe));
    }

    /**
     * Without loaded product details, a subscribe tap ends in the failure toast and leaves the
     * state not premium.
     */
    @Test
    public void subscribeWithoutProductDetailsShowsFailure() {
        SubscriptionActivity a = open();
        click(a, R.id.btn_subscribe);
        assertEquals("الاشتراك غير متاح حالياً", ShadowToast.getTextOfLatestToast());
        assertFalse(a.subscriptionManager.state.isPremium());
    }

    /**
     * Registers an activity that answers https VIEW intents in the default and browsable
     * categories, so the intents started by the two links have a handler in the test package
     * manager.
     */
    @Test
    public void manageAndPrivacyLinksOpen() {
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        SubscriptionActivity a = open();
        click(a, R.id.tv_manage_subscription);
        String manage = shadowOf(a).getNextStartedActivity().getDataString();
        // The manage link must carry the selected plan after sku= and end with this app's package;
        // the full link is the failure message.
        assertTrue(manage, manage.startsWith("https://play.google.com/store/account/subscriptions?sku=") && manage.endsWith("&package=" + app.getPackageName()));
        click(a, R.id.tv_privacy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }

    /**
     * The no-thanks text and the system back action both finish the screen; a second activity is
     * opened because the first is already finishing.
     */
    @Test
    public void noThanksAndBackLeave() {
        SubscriptionActivity a = open();
        click(a, R.id.txt_no_thanks);
        assertTrue(a.isFinishing());
        SubscriptionActivity b = open();
        b.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(b.isFinishing());
    }

    /**
     * A saved subscription makes the screen show its current card with an auto-renewing status and
     * the yearly plan name, hide the plan list and disable the subscribe button.
     */
    @Test
    public void validSubscriptionShowsPremiumCardUntilPlayOwnsNone() {
        PremiumState store = new PremiumState(app);
        store.initialize(app);
        // The expiry lies 30 days ahead, so the subscription is valid when open() builds the
        // screen.
        store.saveSubscription("token", System.currentTimeMillis() + 30 * DAY, "remove_ads_yearly", true);
        SubscriptionActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.current_subscription_card).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.plan_linearlayout).getVisibility());
        assertEquals("✅ مشترك (متجدد تلقائياً)", text(a, R.id.tv_current_status));
        assertTrue(text(a, R.id.plan_info).contains("اشتراك سنوي"));
        assertFalse(a.findViewById(R.id.btn_subscribe).isEnabled());
        // Play answers that it owns no subscription: the store drops it and the screen shows the plans.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        new BillingResponseListener(a.subscriptionManager.billing).onQueryPurchasesResponse(ok, Collections.emptyList());
        // Idling runs any work the listener posted to the main thread, so the card and plan list
        // have switched before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // store reads the same preferences as the screen's state, so it sees the subscription
        // dropped too.
        assertFalse(store.isPremium());
        assertEquals(View.VISIBLE, a.findViewById(R.id.plan_linearlayout).getVisibility());
    }
}
