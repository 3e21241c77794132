/*
 * Reports to a SingleObserver once, on onComplete with the stored value or on onError.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Takes a source's first value to a single observer; an empty source is an error. */
public final class ObserverSubscriber implements ValueObserver {
    public final SingleObserver downstream;
    public boolean done;
    public Object value;

    public ObserverSubscriber(SingleObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onNext(Object v) {
        // Later values are dropped. A null value is never stored, so it counts as no value.
        if (!done && value == null) value = v;
    }

    @Override
    public void onError(Throwable error) {
        // Once onError or onComplete has run, done makes any later terminal signal a no-op.
        if (done) return;
        done = true;
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) return;
        done = true;
        if (value != null) downstream.onSuccess(value);
        else downstream.onError(new NoSuchElementException());
    }
}
