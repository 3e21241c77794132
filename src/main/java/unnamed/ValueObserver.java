/*
 * Callbacks for a stream of values, for an error and for completion.
 */
package unnamed;

public interface ValueObserver {
    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
