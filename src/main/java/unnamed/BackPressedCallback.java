/*
 * Enabled from construction by super(true), this callback intercepts system back and picks the
 * action by caseIndex.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.dorroza.mgrabat.Activity_Home_main;
import com.dorroza.mgrabat.Activity_MainBook;

/** System back of each screen, by the screen's case index. */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int caseIndex;
    public final Activity activity;

    public BackPressedCallback(Activity activity, int caseIndex) {
        super(true);
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (caseIndex) {
            // Cases 1 and 2 cast the activity, so caseIndex must match the activity's type or a
            // ClassCastException follows.
            case 1:
                ((Activity_Home_main) activity).showExitDialog();
                // Returns without finishing, leaving the decision to the screen's own method.
                return;
            case 2:
                ((Activity_MainBook) activity).handleBack();
                return;
            default:
                // 0 About, 3 reading page, 4 calendar, 6 subscription, 7 age calculator
                activity.finish();
        }
    }
}
