package unnamed;

/** A subscriber: told of its subscription, then of an error or the end. */
public interface Subscriber {
    void onSubscribe(Subscription subscription);

    void onError(Throwable error);

    void onComplete();
}
