/*
 * Defines one log tag, built once through WorkManager's Logger.tagWithPrefix.
 */
package unnamed;

import androidx.work.Logger;

public abstract class ConstraintTrackerTags {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
}
