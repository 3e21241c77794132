/*
 * subscribe is final and passes straight to the subclass's subscribeActual.
 */
package unnamed;

/** A source of values. */
public abstract class ObservableBase {
    public final void subscribe(ValueObserver observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(ValueObserver observer);
}
