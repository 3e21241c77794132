/*
 * Clears the shared seconds cell and the shown time; the Handler is untouched, so a running timer
 * keeps ticking from zero and its next tick shows 00:01.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The tasbih's timer reset: back to 00:00. */
public final class TimerResetListener implements View.OnClickListener {
    public final int[] seconds;
    public final TextView view;
    public final int kind;

    public TimerResetListener(int[] seconds, TextView view, int kind) {
        this.seconds = seconds;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        seconds[0] = 0;
        view.setText("00:00");
    }
}
