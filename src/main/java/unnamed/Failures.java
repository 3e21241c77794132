/*
 * Throws an UnsupportedOperationException with no message on every call.
 */
package unnamed;

public final class Failures {
    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }
}
