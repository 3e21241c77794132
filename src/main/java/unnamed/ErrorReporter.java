/*
 * Always throws UnsupportedOperationException with the message and never returns normally.
 */
package unnamed;

public final class ErrorReporter {
    public static void report(String message) {
        throw new UnsupportedOperationException(message);
    }
}
