/*
 * Handles every button on the subscription screen, choosing the action by the caseIndex fixed at
 * construction. The actions are: buy the selected plan, restore purchases, manage the subscription
 * in the Play Store, close the screen, open the privacy policy, or select one of three plans.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.dorroza.mgrabat.Billing.SubscriptionActivity;

/** Clicks on the subscription screen, by case index. */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    public final int caseIndex;

    public SubscriptionClickListener(SubscriptionActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public void onClick(View view) {
        BillingManager billing = (BillingManager) activity.subscriptionManager.billingManager;
        switch (caseIndex) {
            case 0:
                // Starts the purchase flow for whichever plan was last selected.
                billing.launchPurchase(activity, activity.selectedProductId);
                return;
            case 1:
                // Restore re-queries purchases, refreshes the manager's state, and then redraws
                // the screen.
                billing.queryPurchases();
                activity.subscriptionManager.refresh();
                activity.updateSubscriptionViews();
                return;
            case 2:
                // The stored product id fills the sku parameter. When none is stored, the
                // parameter is an empty string.
                String productId = ((SharedPreferences) activity.subscriptionManager.state.prefs).getString("product_id", "");
                activity.openUrl("https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + activity.getPackageName());
                return;
            case 3:
                activity.finish();
                return;
            case 4:
                activity.openUrl("https://www.example.com/privacy-policy");
                return;
            case 5:
            // Cases 5 and 8 pick the monthly plan, and cases 6 and 9 pick the six-month plan. Any
            // other index, including 7, falls to the yearly plan.
            case 8:
                activity.selectPlan("remove_ads_monthly");
                return;
            case 6:
            case 9:
                activity.selectPlan("remove_ads_six_months");
                return;
            default:
                activity.selectPlan("remove_ads_yearly");
        }
    }
}
