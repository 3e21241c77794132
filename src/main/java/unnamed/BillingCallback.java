/*
 * Reacts to the billing client's connection result. A successful setup asks the shared
 * BillingManager for product details and then for owned purchases. A failed setup or a lost
 * connection is only logged.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/** Case 11: the billing client connected: query product details and owned subscriptions. */
public final class BillingCallback implements BillingClientStateListener {
    public final int caseIndex;
    public final BillingManager billingManager;

    public BillingCallback(int caseIndex, BillingManager billingManager) {
        this.caseIndex = caseIndex;
        this.billingManager = billingManager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Only the OK response code starts the two queries. Any other code is logged together with
        // its debug message, and nothing is retried in this method.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingManager.queryProductDetails();
            billingManager.queryPurchases();
        } else {
            Log.e("BillingManager", "Billing setup failed: " + result.getResponseCode() + " " + result.getDebugMessage());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only a warning is logged; this method makes no attempt to reconnect.
        Log.w("BillingManager", "Billing service disconnected");
    }
}
