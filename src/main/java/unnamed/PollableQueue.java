/*
 * A queue contract: offer, poll, emptiness test, clear and dispose.
 */
package unnamed;

public interface PollableQueue {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();

    void dispose();
}
