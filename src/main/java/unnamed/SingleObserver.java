/*
 * Receives one source's outcome: either a value through onSuccess or a failure through onError.
 */
package unnamed;

public interface SingleObserver {
    void onSuccess(Object value);

    void onError(Throwable error);
}
