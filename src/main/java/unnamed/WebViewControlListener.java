/*
 * Drives the web reader's auto-scroll controls and its subscription button from one listener
 * class, with the action code choosing the behaviour. Codes 0 and 4 stop scrolling, 1 opens the
 * subscription screen, 2 and 5 either start scrolling or speed it up, 3 lowers the rate, and any
 * other code lengthens the duration. The activity's isAutoScrolling flag decides which branch the
 * start buttons take. Every speed change is written to sharedPreferences under
 * "backup_scroll_interval" or "primary_scroll_speed".
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.dorroza.mgrabat.Activity_WebView;
import com.dorroza.mgrabat.Billing.SubscriptionActivity;
import com.dorroza.mgrabat.R;

public final class WebViewControlListener implements View.OnClickListener {
    public final int action;
    public final Activity_WebView activity;

    public WebViewControlListener(Activity_WebView activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity_WebView activity = this.activity;
        switch (this.action) {
            case 0:
                // Because of the flag check, a press while scrolling is idle does nothing.
                if (activity.isAutoScrolling) activity.stopAutoScroll();
                return;
            case 1:
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                return;
            case 2:
                // When idle, it swaps the start button to the fast icon, hides the settings and
                // night mode cards, and shows the slow and stop controls before scrolling begins.
                if (!activity.isAutoScrolling) {
                    Drawable fastIcon = activity.getDrawable(R.drawable.icon_web_fast);
                    activity.casrd_buttof_start.setImageDrawable(fastIcon);
                    CardView startCard = activity.findViewById(R.id.card_startmryr);
                    activity.SetTings_Card.setVisibility(View.GONE);
                    activity.ADD_nightMode_Card.setVisibility(View.GONE);
                    activity.casrd_slo_tmryr.setVisibility(View.VISIBLE);
                    activity.casrd_stoptmryr.setVisibility(View.VISIBLE);
                    // Cancels any runnable still queued on an earlier handler, so two scroll loops
                    // never run at once.
                    if (activity.scrollHandler != null) activity.scrollHandler.removeCallbacks(activity.scrollRunnable);
                    activity.scrollHandler = new Handler(Looper.getMainLooper());
                    // The runnable is posted at once on the main thread. The flag is set
                    // afterwards, so the next press on this button takes the speed-up branch.
                    activity.scrollRunnable = new ActionRunnable(2, activity);
                    activity.scrollHandler.post(activity.scrollRunnable);
                    activity.isAutoScrolling = true;
                } else {
                    // With scrolling running, the same button raises the rate by 10, never
                    // below 20: 15 becomes 25. The value is stored so it persists.
                    activity.scrollRate = (int) Math.max(20, activity.scrollRate + 10);
                    SharedPreferences.Editor editor = activity.sharedPreferences.edit();
                    editor.putInt("backup_scroll_interval", (int) activity.scrollRate);
                    editor.apply();
                }
                return;
            case 3: {
                // Lowers the rate by 7 but not below 1: 30 becomes 23, 5 becomes 1.
                activity.scrollRate = (int) Math.max(1, activity.scrollRate - 7);
                SharedPreferences.Editor editor = activity.sharedPreferences.edit();
                editor.putInt("backup_scroll_interval", (int) activity.scrollRate);
                editor.apply();
                return;
            }
            case 4:
                if (activity.isAutoScrolling) activity.stopAutoScroll();
                return;
            case 5:
                if (!activity.isAutoScrolling) {
                    Drawable fastIcon = activity.getDrawable(R.drawable.icon_web_fast);
                    activity.casrd_buttof_start.setImageDrawable(fastIcon);
                    activity.SetTings_Card.setVisibility(View.GONE);
                    activity.ADD_nightMode_Card.setVisibility(View.GONE);
                    activity.casrd_slo_tmryr.setVisibility(View.VISIBLE);
                    activity.casrd_stoptmryr.setVisibility(View.VISIBLE);
                    // Unlike action 2, the start is delayed by 250 ms through a DelayedTask, and
                    // isAutoScrolling is not set here.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.postDelayed(new DelayedTask(2, activity), 250);
                } else {
                    // Shortens the duration by 200000 with a floor of 5000: 300000 becomes 100000,
                    // 150000 becomes 5000. Then it restarts so the new value applies.
                    activity.scrollDuration = Math.max(5000, activity.scrollDuration - 200000);
                    SharedPreferences.Editor editor = activity.sharedPreferences.edit();
                    editor.putInt("primary_scroll_speed", activity.scrollDuration);
                    editor.apply();
                    activity.startAutoScroll();
                }
                return;
            // Reached by every code above 5 and by negative codes. Unlike case 3, it calls
            // startAutoScroll without checking isAutoScrolling.
            default:
                // Lengthens the duration by 140000 with no upper clamp, stores it, and restarts
                // scrolling.
                activity.scrollDuration = activity.scrollDuration + 140000;
                SharedPreferences.Editor editor = activity.sharedPreferences.edit();
                editor.putInt("primary_scroll_speed", activity.scrollDuration);
                editor.apply();
                activity.startAutoScroll();
                return;
        }
    }
}
