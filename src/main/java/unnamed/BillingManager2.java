/*
 * Holds the app-wide subscription state: a PremiumState store and a BillingManager, both built
 * from the same context, with a TaggedHolder wrapping this object as the manager's listener.
 * getInstance caches one SubscriptionHolder, keyed on the application context. The three refresh
 * methods all end in clearing expired entries from the store. getPrice reads a formatted price
 * from the product details that the billing manager has cached.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;

import java.lang.ref.WeakReference;
import java.util.List;

/** The app's one subscription manager (also named SubscriptionHolder): store, billing and the screen it tells. */
public class BillingManager2 {
    private static SubscriptionHolder instance;
    public PremiumState state, subscriptionState, premiumState, billingState;
    public BillingManager billingManager, billing;
    public WeakReference activityRef;
    public final Context context;

    BillingManager2(Context context) {
        this.context = context;
        // All four state fields name the same PremiumState instance, so a change made through one
        // is seen through the others.
        state = subscriptionState = premiumState = billingState = new PremiumState(context);
        // The billing manager reports back through a TaggedHolder tagged 21 that wraps this
        // object.
        billingManager = billing = new BillingManager(context, new TaggedHolder(21, this));
    }

    public static synchronized SubscriptionHolder getInstance(Context context) {
        // The cached holder is replaced whenever its stored application context is not the same
        // object as the caller's application context.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SubscriptionHolder(context.getApplicationContext());
        }
        return instance;
    }

    public void refresh() {
        state.clearExpired();
    }

    public void refreshStatus() {
        refresh();
    }

    public void updateState() {
        refresh();
    }

    public String getPrice(String productId) {
        ProductDetails details = billing.findProduct(productId);
        List<ProductDetails.SubscriptionOfferDetails> offers = details == null ? null : details.getSubscriptionOfferDetails();
        // A product that is not cached, or one with no subscription offers, yields an empty string
        // rather than null.
        if (offers == null || offers.isEmpty()) {
            return "";
        }
        // The price comes from the first pricing phase of the first offer. For example, an offer
        // with a trial phase followed by a paid phase yields the trial's price.
        return offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
    }
}
