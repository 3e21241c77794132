/*
 * On each click, reads the switch state and shows exactly one of the activity's two month views:
 * Gregorian when checked, Hijri otherwise.
 */
package unnamed;

import android.view.View;

import com.dorroza.mgrabat.Calendar_Activity;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** Checked shows the Gregorian month view, unchecked the Hijri one. */
public final class CalendarSwitchListener implements View.OnClickListener {
    public final Calendar_Activity activity;
    public final SwitchMaterial calendarSwitch;

    public CalendarSwitchListener(Calendar_Activity activity, SwitchMaterial calendarSwitch) {
        this.activity = activity;
        this.calendarSwitch = calendarSwitch;
    }

    @Override
    public void onClick(View v) {
        boolean miladi = calendarSwitch.isChecked();
        // GONE is used rather than INVISIBLE, so the hidden view takes up no layout space.
        activity.miladiCalendarView.setVisibility(miladi ? View.VISIBLE : View.GONE);
        activity.calendarView_hijrii.setVisibility(miladi ? View.GONE : View.VISIBLE);
    }
}
