package unnamed;

/** A source of one value or an error. */
public abstract class SingleBase {
    public final void subscribe(SingleObserver observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(SingleObserver observer);
}
