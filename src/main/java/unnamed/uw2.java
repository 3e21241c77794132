package unnamed;

/** A subscription that is also a queue. */
public interface uw2 extends kk3, tw2 {
    boolean isEmpty();

    void clear();

    boolean offer(Object value);
}
