/*
 * Builds per-locale month-name tables from DateFormatSymbols, with index 1 for the first month,
 * plus a reverse map from each full and short name to its month number. Results are cached in a
 * static ConcurrentHashMap keyed by locale.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A locale's month names, indexed 1 to 12, and the month of each full or short name. */
public final class LocaleData {
    public static final Map CACHE = new ConcurrentHashMap();
    /**
     * Length 13 lets months index directly from 1 to 12. Slot 0 stays null.
     */
    public final String[] textValues = new String[13];
    public final String[] shortTextValues = new String[13];
    public final Map textToValue = new HashMap();
    public int maxTextLength;

    public LocaleData(Locale locale) {
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
        for (int month = 1; month <= 12; month++) {
            textValues[month] = symbols.getMonths()[month - 1];
            shortTextValues[month] = symbols.getShortMonths()[month - 1];
            // A name that is both the full and the short form, such as May in English, maps to the
            // same month twice without conflict.
            textToValue.put(textValues[month], month);
            textToValue.put(shortTextValues[month], month);
            // Measures only full names. Short names never raise maxTextLength.
            maxTextLength = Math.max(maxTextLength, textValues[month].length());
        }
    }

    public static LocaleData forLocale(Locale locale) {
        // A null locale means the JVM default locale.
        if (locale == null) locale = Locale.getDefault();
        LocaleData data = (LocaleData) CACHE.get(locale);
        // Two threads that miss at once may both build an entry. The later put wins, and both
        // instances hold the same data.
        if (data == null) {
            data = new LocaleData(locale);
            CACHE.put(locale, data);
        }
        return data;
    }
}
