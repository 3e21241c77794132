/*
 * An IllegalArgumentException for text a field does not support. Text x for field f gives the
 * message: Value "x" for f is not supported.
 */
package unnamed;

public final class InvalidTextException extends IllegalArgumentException {
    public final Object field;
    public final String text;

    public InvalidTextException(Object field, String text) {
        super("Value \"" + text + "\" for " + field + " is not supported");
        this.field = field;
        this.text = text;
    }
}
