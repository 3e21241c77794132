/*
 * Wraps a Throwable as a failed result; toString prints "null" in the parentheses when the message
 * is absent.
 */
package unnamed;

/** A finished operation's failure result. */
public final class Failure {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "FAILURE (" + throwable.getMessage() + ")";
    }
}
