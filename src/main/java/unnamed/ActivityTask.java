/*
 * On run, shows a fixed long toast on the given activity. When that activity is the subscription
 * screen, it also refreshes its subscription views.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.dorroza.mgrabat.Billing.SubscriptionActivity;

/** Case 9: a purchase was granted; tells the user and refreshes the subscription screen. */
public final class ActivityTask implements Runnable {
    public final TaggedHolder holder;
    public final int caseIndex;
    public final Activity activity;

    public ActivityTask(TaggedHolder holder, int caseIndex, Activity activity) {
        this.holder = holder;
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "\u062a\u0645 \u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643 \u0628\u0646\u062c\u0627\u062d", Toast.LENGTH_LONG).show();
        // Any other activity gets only the toast, and the cast follows the instanceof check, so it
        // cannot fail.
        if (activity instanceof SubscriptionActivity) {
            ((SubscriptionActivity) activity).updateSubscriptionViews();
        }
    }
}
