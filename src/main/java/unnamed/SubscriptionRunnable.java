package unnamed;

import com.dorroza.mgrabat.Billing.SubscriptionActivity;

/** Case 1: billing answered; the subscription screen shows the new status and prices. */
public final class SubscriptionRunnable implements Runnable {
    public final SubscriptionActivity activity;
    public final int caseIndex;

    public SubscriptionRunnable(SubscriptionActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public void run() {
        activity.updateSubscriptionViews();
        activity.loadPrices();
    }
}
