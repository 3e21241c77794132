package unnamed;

import android.content.Context;

/** The same manager as BillingManager2, under the name the screens use. */
public final class SubscriptionHolder extends BillingManager2 {
    SubscriptionHolder(Context context) {
        super(context);
    }
}
