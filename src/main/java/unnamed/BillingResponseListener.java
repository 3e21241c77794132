/*
 * Handles the billing client's answers to its two queries on behalf of a BillingManager. Owned
 * purchases go one by one to handlePurchase, and the stored subscription is cleared when none are
 * owned. Product details replace the manager's cached list. Both paths then notify the manager's
 * listener, even when the response code is not OK.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** Owned subscriptions and product details as the billing client answers them. */
public final class BillingResponseListener implements PurchasesResponseListener, ProductDetailsResponseListener {
    public final BillingManager billingManager;

    public BillingResponseListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // An OK answer with an empty list means nothing is owned, so the subscription saved in
            // the preferences store is cleared.
            if (purchases.isEmpty()) {
                ((PremiumState) billingManager.preferences).clearSubscription();
            }
            for (Purchase purchase : purchases) {
                billingManager.handlePurchase(purchase);
            }
        }
        ((TaggedHolder) billingManager.listener).notifySubscriptionActivity();
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The cached list is emptied before the new details are added, so products from an
            // earlier answer do not linger. On a non-OK answer the old list is kept.
            List products = (List) billingManager.productDetails;
            products.clear();
            products.addAll(details);
        }
        ((TaggedHolder) billingManager.listener).notifySubscriptionActivity();
    }
}
