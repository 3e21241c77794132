package unnamed;

/** Raises a misuse error. */
public final class ErrorHelper {
    public static void raise(String message) {
        throw new RuntimeException(message);
    }
}
