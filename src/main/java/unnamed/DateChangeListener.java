/*
 * Each change in the date picker stores the chosen day on the age screen in two forms: as a Joda
 * LocalDate, and as midnight of that day converted to the Islamic chronology in the default time
 * zone.
 */
package unnamed;

import android.widget.DatePicker;

import com.dorroza.mgrabat.calcut_age;

import org.joda.time.DateMidnight;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.IslamicChronology;

/** Keeps the age screen's birth date in step with its date picker: Gregorian and converted to Hijri. */
public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final calcut_age activity;

    public DateChangeListener(calcut_age activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are 0-based while Joda's are 1-based, so March arrives as 2 and is
        // stored as 3.
        activity.dateValue = new LocalDate(year, monthOfYear + 1, dayOfMonth);
        activity.calendarDate = new DateMidnight(year, monthOfYear + 1, dayOfMonth).withChronology(
                IslamicChronology.getInstance(DateTimeZone.getDefault(), IslamicChronology.LEAP_YEAR_16_BASED));
    }
}
