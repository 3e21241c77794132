/*
 * Connects a MaterialCalendarView to Calendar_Activity. Each month change asks the activity to
 * redraw its event decorators for that year and month, and each date selection writes that date's
 * event name into the activity's event text view.
 */
package unnamed;

import com.dorroza.mgrabat.Calendar_Activity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

/** Gregorian month view: a new month refreshes the event dots, a tapped day shows its event. */
public final class MiladiCalendarListener implements OnMonthChangedListener, OnDateSelectedListener {
    public final Calendar_Activity activity;

    public MiladiCalendarListener(Calendar_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Passes year and month in CalendarDay's own numbering, so refreshEventDecorators must
        // read months the same way.
        activity.refreshEventDecorators(date.getYear(), date.getMonth());
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Also runs on deselection, because selected is not checked. The text then still shows
        // that date's event.
        activity.eventTextView.setText(activity.getEventName(date.getCalendar()));
    }
}
