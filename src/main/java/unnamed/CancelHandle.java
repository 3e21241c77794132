/*
 * Interface with one operation that cancels everything it covers.
 */
package unnamed;

public interface CancelHandle {
    void cancelAll();
}
