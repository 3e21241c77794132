package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(final Activity activity) {
        // The check runs before the final field is assigned, and its message names null as the
        // rejected input.
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}
