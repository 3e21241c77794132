/*
 * Value type for one Hijri date under the JDK's HijrahChronology. It is converted from a
 * java.util.Date through the system default zone, and back to a HijrahDate.
 */
package unnamed;

import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Date;

/** One Hijri (Umm al-Qura) day: year, month 1–12, day. */
public final class HijriDay {
    public final int year, month, day;

    public HijriDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static HijriDay from(Date date) {
        // Null in, null out.
        if (date == null) return null;
        // The local day depends on the system zone, so the same instant can give different Hijri
        // days in different zones.
        HijrahDate h = HijrahDate.from(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        return new HijriDay(h.get(ChronoField.YEAR), h.get(ChronoField.MONTH_OF_YEAR), h.get(ChronoField.DAY_OF_MONTH));
    }

    public HijrahDate toHijrahDate() {
        // HijrahDate.of throws DateTimeException when the fields are not a valid date in that
        // chronology.
        return HijrahDate.of(year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HijriDay && ((HijriDay) o).year == year && ((HijriDay) o).month == month && ((HijriDay) o).day == day;
    }

    @Override
    public int hashCode() {
        // Consistent with equals; for year 1, month 1, day 1 it gives (12+1)*31+1 = 404.
        return (year * 12 + month) * 31 + day;
    }
}
