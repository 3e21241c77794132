/*
 * Static helpers for building strings, checking for null and turning values into text.
 */
package unnamed;

import java.util.Objects;

public final class IntUtil {
    public static String appendIntAndChar(StringBuilder sb, int value, char c) {
        // Appends to the caller's builder, so an empty sb with 42 and ':' both holds and returns
        // "42:".
        return sb.append(value).append(c).toString();
    }

    public static void checkPresent(Object value, String message) {
        Objects.requireNonNull(value, message);
    }

    public static String describe(Object value) {
        // A null value gives the text "null" instead of throwing.
        return String.valueOf(value);
    }
}
