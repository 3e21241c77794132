/*
 * Static helpers that always throw an exception carrying the given message. They cover
 * IllegalStateException, NullPointerException (under two names), IOException and
 * IllegalArgumentException. Instances also act as a calendar title formatter.
 */
package unnamed;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class Preconditions implements TitleFormatter {
    public final int kind;

    public Preconditions(int kind) {
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void failIo(String message) throws java.io.IOException {
        throw new java.io.IOException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kind 12: the Gregorian month view's title, e.g. "مارس 2024". */
    @Override
    public CharSequence format(CalendarDay day) {
        // Adds 1 to the day's month before building the LocalDate, so month 2 maps to March. The
        // full month name and the four-digit year are printed for the ar-SA locale. The day only
        // has to be a valid date and does not show in the title. Every kind formats the same way.
        return DateTimeFormatter.ofPattern("MMMM yyyy", new Locale("ar", "SA"))
                .format(java.time.LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay()));
    }
}
