/*
 * A self-rescheduling Runnable: each run adds one to the shared seconds cell, shows it, and posts
 * itself again, so it ticks until its callbacks are removed from the Handler.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import java.util.Locale;

/** The tasbih timer: counts seconds once a second and shows them as mm:ss. */
public final class TasbihTimer implements Runnable {
    public final int kind;
    public final int[] seconds;
    public final TextView view;
    public final Handler handler;

    public TasbihTimer(int kind, int[] seconds, TextView view, Handler handler) {
        this.kind = kind;
        this.seconds = seconds;
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        seconds[0]++;
        // Example: 125 seconds gives 125/60 = 2 and 125%60 = 5, shown as "02:05".
        view.setText(String.format(Locale.US, "%02d:%02d", seconds[0] / 60, seconds[0] % 60));
        handler.postDelayed(this, 1000);
    }
}
