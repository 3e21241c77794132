/*
 * Turns a day of the week into display text; DEFAULT uses the calendar formatter.
 */
package unnamed;

import java.time.DayOfWeek;

public interface WeekDayFormatter {
    public static final CalendarWeekDayFormatter DEFAULT = new CalendarWeekDayFormatter();

    CharSequence format(DayOfWeek day);
}
