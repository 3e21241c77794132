/*
 * Handles the billing library's acknowledge response. An OK code grants the purchase's entitlement
 * through the billing manager. Any other code sends the manager's listener a failure message: a
 * fixed prefix followed by the result's debug message. That listener must be a TaggedHolder, or
 * the cast throws.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/** Case 2: a purchase was acknowledged: grant it, else report the failure. */
public final class PurchaseCallback implements AcknowledgePurchaseResponseListener {
    public final BillingManager billingManager;
    public final int caseIndex;
    public final Purchase purchase;

    public PurchaseCallback(BillingManager billingManager, int caseIndex, Purchase purchase) {
        this.billingManager = billingManager;
        this.caseIndex = caseIndex;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingManager.grantEntitlement(purchase);
        } else {
            ((TaggedHolder) billingManager.listener).reportPurchaseFailure("\u062d\u062f\u062b \u062e\u0637\u0623: " + result.getDebugMessage());
        }
    }
}
