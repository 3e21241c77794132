package unnamed;

/** A subscription: request more, or cancel. */
public interface Subscription {
    void request(long n);

    void cancel();
}
