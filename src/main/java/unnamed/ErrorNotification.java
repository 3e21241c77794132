/*
 * Wraps a Throwable so that an error can travel as an ordinary value.
 */
package unnamed;

public final class ErrorNotification {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }
}
