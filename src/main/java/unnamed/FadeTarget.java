package unnamed;

import android.view.View;

/** A view faded by an animator, with the action run when it is clicked. */
public class FadeTarget {
    public View view;
    public Runnable clickAction;

    public void handleClick() {
        if (clickAction != null) {
            clickAction.run();
        }
    }
}
