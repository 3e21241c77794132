/*
 * A dialog button handler that starts SubscriptionActivity from the given Activity_WebView; kind
 * and which are ignored, so every button it is set on does the same.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorroza.mgrabat.Activity_WebView;
import com.dorroza.mgrabat.Billing.SubscriptionActivity;

/** 0: the reading page's VIP dialog button opens the subscription plans. */
public final class ViewerClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity_WebView activity;

    public ViewerClickListener(int kind, Activity_WebView activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, SubscriptionActivity.class));
    }
}
