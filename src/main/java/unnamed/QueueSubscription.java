package unnamed;

/** A subscription that is also a queue. */
public interface QueueSubscription extends Subscription, QueueFuseable {
    boolean isEmpty();

    void clear();

    boolean offer(Object value);
}
