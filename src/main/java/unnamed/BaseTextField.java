package unnamed;

import java.util.Locale;

/** A date-time field shown and parsed as text in a locale. */
public abstract class BaseTextField {
    public final FieldContext context;
    public final int length;

    public BaseTextField(FieldContext context, int length) {
        this.context = context;
        this.length = length;
    }

    public abstract String getText(int value, Locale locale);

    public abstract String getShortText(int value, Locale locale);

    public abstract int getMaxTextLength(Locale locale);

    public abstract int parseText(String text, Locale locale);
}
