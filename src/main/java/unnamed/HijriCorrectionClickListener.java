/*
 * Confirms the Hijri correction dialog: it parses the typed day offset, stores it in the
 * activity's private preferences as correctionValue, copies it to Calendar_Activity.dateCorrection
 * and redraws the date displays.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.Calendar_Activity;

/** The Hijri offset dialog's confirm: saves the days as correctionValue and redraws the date row. */
public final class HijriCorrectionClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final TextView hijriDate;
    public final Activity_MainBook activity;

    public HijriCorrectionClickListener(EditText input, TextView hijriDate, Activity_MainBook activity) {
        this.input = input;
        this.hijriDate = hijriDate;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int days;
        try {
            // trim lets padded input such as " -1 " parse as -1, and negative offsets are
            // accepted.
            days = Integer.parseInt(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text leaves the saved offset and the displays unchanged.
            return;
        }
        // getPreferences uses a file named after the activity, so the value is saved in
        // Activity_MainBook's own preferences.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putInt("correctionValue", days).apply();
        Calendar_Activity.dateCorrection = days;
        // The static field is set before the redraw so that updateDateDisplays can use the new
        // offset.
        Calendar_Activity.updateDateDisplays(activity);
    }
}
