/*
 * Builds a UTC Calendar set to the start of the current UTC day.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** Calendar helpers in UTC. */
public final class CalendarUtils {
    /** Today at 00:00 UTC. */
    public static Calendar today() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The six-argument set leaves milliseconds unchanged, so they are zeroed in a separate
        // step.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
