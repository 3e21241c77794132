/*
 * Converts a field's numeric values to and from locale-specific text by fetching the LocaleData
 * tables for the given locale on every call. Each method reads only the table for the locale it is
 * passed.
 */
package unnamed;

import java.util.Locale;

public final class LocaleTextField extends BaseTextField {
    public LocaleTextField(FieldContext parser, int length) {
        super(parser, length);
    }

    @Override
    public final String getText(int i, Locale locale) {
        // The value i is used directly as an array index, so a value outside the table's range
        // throws ArrayIndexOutOfBoundsException.
        return LocaleData.forLocale(locale).textValues[i];
    }

    @Override
    public final String getShortText(int i, Locale locale) {
        return LocaleData.forLocale(locale).shortTextValues[i];
    }

    @Override
    public final int getMaxTextLength(Locale locale) {
        return LocaleData.forLocale(locale).maxTextLength;
    }

    @Override
    public final int parseText(String text, Locale locale) {
        // Only an exact key match succeeds; unknown text gives null, which is rejected below
        // before it can be unboxed.
        Integer value = (Integer) LocaleData.forLocale(locale).textToValue.get(text);
        if (value == null) {
            throw new InvalidTextException(Errors.FIELD_TYPE, text);
        }
        return value;
    }
}
