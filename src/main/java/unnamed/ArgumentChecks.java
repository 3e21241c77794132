/*
 * Always throws IllegalArgumentException with the given message.
 */
package unnamed;

public final class ArgumentChecks {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
