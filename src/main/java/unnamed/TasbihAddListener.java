/*
 * Handles one tap of the count button. It adds one to the session counter and to the running
 * total, shows both, and queues both values on a SharedPreferences editor. The started flag is a
 * one-element array, so every holder of the same array sees the change. The first tap posts the
 * TasbihTimer on the Handler.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

/** The tasbih's count button: counts and totals one more, saves both; the first tap starts the timer. */
public final class TasbihAddListener implements View.OnClickListener {
    public final AtomicInteger counter, total;
    public final TextView counterView, totalView;
    public final SharedPreferences.Editor editor;
    public final boolean[] started;
    public final Handler handler;
    public final TasbihTimer timer;

    public TasbihAddListener(AtomicInteger counter, TextView counterView, AtomicInteger total, TextView totalView,
                             SharedPreferences.Editor editor, boolean[] started, Handler handler, TasbihTimer timer) {
        this.counter = counter;
        this.counterView = counterView;
        this.total = total;
        this.totalView = totalView;
        this.editor = editor;
        this.started = started;
        this.handler = handler;
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        // incrementAndGet returns the new value, so the view shows the count including this tap.
        counterView.setText(String.valueOf(counter.incrementAndGet()));
        totalView.setText(String.valueOf(total.incrementAndGet()));
        editor.putInt("tasbih_number", counter.get());
        editor.putInt("tasbih_number_Total", total.get());
        // apply() saves both queued keys together and writes to disk asynchronously.
        editor.apply();
        // Only while started[0] is false: the first tap sets it and schedules the timer, and later
        // taps skip this, so the timer is never posted twice and never ticks at double speed.
        if (!started[0]) {
            started[0] = true;
            handler.postDelayed(timer, 1000);
        }
    }
}
