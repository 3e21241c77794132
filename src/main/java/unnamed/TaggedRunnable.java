/*
 * Shows a message as a long toast. It is a Runnable, so it can be posted to a thread with a
 * Looper, such as the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** Case 19: shows a billing failure message as a long toast. */
public final class TaggedRunnable implements Runnable {
    public final int caseIndex;
    public final Object holder;
    public final Activity activity;
    public final String message;

    public TaggedRunnable(int caseIndex, Object holder, Activity activity, String message) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The activity serves as the toast's context, and the message is shown exactly as given.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
