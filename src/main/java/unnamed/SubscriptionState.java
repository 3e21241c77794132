/*
 * Stores subscription status in the subscription_prefs shared preferences and answers whether the
 * user is premium. Three grants can each make the user premium: an active Play subscription, a
 * cancelled one still inside its paid period, and a manual grant. Each grant is checked against
 * its own expiry. Time comes from a TaggedHolder over the same preferences rather than from
 * System.currentTimeMillis, and initialize records the start marks that holder reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

/** The subscription store every screen reads: kept in shared preferences, premium only before expiry. */
public class SubscriptionState {
    public Object prefs;
    public Object timeSource;

    /**
     * The no-argument constructor leaves prefs and timeSource null. Both must be assigned before
     * any other method runs.
     */
    SubscriptionState() {
    }

    public SubscriptionState(Context context) {
        // The preferences are opened through the application context, so any caller context leads
        // to the same store.
        this.prefs = context.getApplicationContext().getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE);
        this.timeSource = new TaggedHolder(20, this.prefs);
    }

    private SharedPreferences p() {
        return (SharedPreferences) this.prefs;
    }

    private long now() {
        return ((TaggedHolder) this.timeSource).getElapsedTime();
    }

    /** Starts the TimeGuard clock read by TaggedHolder.getElapsedTime. */
    public void initialize(Context context) {
        // Records wall-clock time and time since boot at the same moment, then turns off any
        // grants that have already expired.
        p().edit().putLong("system_start_time", System.currentTimeMillis()).putLong("real_start_time", SystemClock.elapsedRealtime()).apply();
        clearExpired();
    }

    public boolean isPremium() {
        SharedPreferences prefs = p();
        // The time is read once, so all three checks compare against the same instant.
        long now = now();
        // Each grant needs its flag set and its expiry still in the future. A missing expiry reads
        // as 0, so a flag without one never counts. For example, with is_subscribed true and
        // expiry_time 1000, the user is premium at now 999 but not at 1000.
        return (prefs.getBoolean("is_subscribed", false) && now < prefs.getLong("expiry_time", 0))
                || (prefs.getBoolean("is_cancelled_but_active", false) && now < prefs.getLong("cancelled_expiry", 0))
                || (isManual() && now < prefs.getLong("manual_expiry", 0));
    }

    public boolean isSubscribed() {
        // Same answer as isPremium, so manual and cancelled-but-active grants also count as
        // subscribed.
        return isPremium();
    }

    public boolean isManual() {
        return p().getBoolean("is_manual", false);
    }

    public long getExpiryMillis() {
        SharedPreferences prefs = p();
        // A cancelled subscription still in force reports cancelled_expiry. Otherwise it reports
        // expiry_time, or 0 when that was never stored.
        return prefs.getBoolean("is_cancelled_but_active", false) ? prefs.getLong("cancelled_expiry", 0) : prefs.getLong("expiry_time", 0);
    }

    public void saveSubscription(String token, long expiry, String productId, boolean autoRenewing) {
        // Records an active Play purchase and clears any earlier cancelled-but-active flag. The
        // manual grant's keys are left untouched.
        p().edit().putBoolean("is_subscribed", true).putLong("expiry_time", expiry).putString("purchase_token", token)
                .putString("product_id", productId).putBoolean("is_auto_renewing", autoRenewing)
                .putBoolean("is_cancelled_but_active", false).putLong("last_check_time", now()).apply();
    }

    /** Drops the store's Play subscription (not a manual grant): Play owns none any more. */
    public void clearSubscription() {
        // cancelled_expiry is removed along with the flags, so getExpiryMillis reports 0
        // afterwards.
        p().edit().remove("is_subscribed").remove("expiry_time").remove("purchase_token").remove("product_id")
                .remove("is_auto_renewing").remove("is_cancelled_but_active").remove("cancelled_expiry").apply();
    }

    public void clearExpired() {
        SharedPreferences prefs = p();
        long now = now();
        // All changes go into one editor and are applied once, so the new check time and any
        // cleared flags are written together.
        SharedPreferences.Editor editor = prefs.edit().putLong("last_check_time", now);
        // Only the flags are turned off here. expiry_time and cancelled_expiry stay for
        // getExpiryMillis, whereas the manual grant's expiry is removed.
        if (prefs.getBoolean("is_subscribed", false) && now >= prefs.getLong("expiry_time", 0)) {
            editor.putBoolean("is_subscribed", false);
        }
        if (prefs.getBoolean("is_cancelled_but_active", false) && now >= prefs.getLong("cancelled_expiry", 0)) {
            editor.putBoolean("is_cancelled_but_active", false);
        }
        if (isManual() && now >= prefs.getLong("manual_expiry", 0)) {
            editor.putBoolean("is_manual", false).remove("manual_expiry");
        }
        editor.apply();
    }
}
