/*
 * Builds locale-bound DateTimeFormatter patterns for full dates, Hijri-suffixed dates, day names
 * and split Gregorian parts. ofPattern alone formats in the ISO calendar, so a Hijri date needs
 * the formatter passed through withHijrahChronology.
 */
package unnamed;

import java.time.chrono.HijrahChronology;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The date patterns of the calendar screen and of the book screen's date row. */
public final class DateFormats {
    public static DateTimeFormatter fullDateFormatter(Locale locale) {
        return DateTimeFormatter.ofPattern("d MMMM yyyy", locale);
    }

    public static DateTimeFormatter hijriDateFormatter(Locale locale) {
        // The quoted text after the year is printed literally and does not change the calendar, so
        // pair this with withHijrahChronology.
        return DateTimeFormatter.ofPattern("d MMMM yyyy' هـ'", locale);
    }

    /**
     * DateTimeFormatter is immutable, so the formatter passed in keeps its chronology and callers
     * must use the returned one.
     */
    public static DateTimeFormatter withHijrahChronology(DateTimeFormatter formatter) {
        return formatter.withChronology(HijrahChronology.INSTANCE);
    }

    public static DateTimeFormatter dayNameFormatter(Locale locale) {
        return DateTimeFormatter.ofPattern("EEEE", locale);
    }

    public static DateTimeFormatter mainDayNameFormatter(Locale locale) {
        // Same full day-name pattern ("EEEE") as dayNameFormatter.
        return dayNameFormatter(locale);
    }

    public static DateTimeFormatter miladiPrefixFormatter(Locale locale) {
        return DateTimeFormatter.ofPattern("d MMMM", locale);
    }

    public static DateTimeFormatter miladiSuffixFormatter(Locale locale) {
        // The quoted slash and trailing text are literals placed around the month and year.
        return DateTimeFormatter.ofPattern("'/'MMMM yyyy' م'", locale);
    }

    public static DateTimeFormatter mainMiladiSuffixFormatter(Locale locale) {
        // Only a quoted literal, so no date field is read and any temporal formats the same.
        return DateTimeFormatter.ofPattern("' م'", locale);
    }
}
