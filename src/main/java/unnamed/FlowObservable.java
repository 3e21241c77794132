/*
 * Adapts a FlowSource to ObservableBase by handing each subscribing observer straight to the
 * source's subscribe.
 */
package unnamed;

/** A flow source seen as an observable. */
public final class FlowObservable extends ObservableBase {
    public final FlowSource source;
    public final int kind;

    public FlowObservable(FlowSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(ValueObserver observer) {
        source.subscribe(observer);
    }
}
