/*
 * Adapts a FlowSource into a single-value source by subscribing an ObserverSubscriber that wraps
 * each downstream observer; toObservable wraps the same source instead.
 */
package unnamed;

public final class FlowPublisherAdapter extends SingleBase {
    public final FlowSource source;

    public FlowPublisherAdapter(FlowSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver downstream) {
        ObserverSubscriber subscriber = new ObserverSubscriber(downstream);
        source.subscribe(subscriber);

    }

    public final ObservableBase toObservable() {
        return new FlowObservable(source, 0);
    }

}
