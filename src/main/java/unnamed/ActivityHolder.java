package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(final Activity activity) {
        // fr.l runs before the final field is assigned, and its message names null as the rejected
        // input.
        fr.l(activity, "Activity must not be null");
        this.activity = activity;
    }
}
