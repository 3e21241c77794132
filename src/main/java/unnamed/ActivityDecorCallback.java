package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

/** Runs a pending task once the activity's decor view has drawn (ComponentActivity's fully-drawn executor). */
public class ActivityDecorCallback implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;
    public Runnable pending;

    public ActivityDecorCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDraw() {
        activity.getWindow().getDecorView().post(this);
    }

    @Override
    public void run() {
        Runnable task = pending;
        pending = null;
        if (task != null) {
            task.run();
        }
    }
}
