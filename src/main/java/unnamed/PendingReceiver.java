package unnamed;

/** Receives items handed over later. */
public interface PendingReceiver {
    void deliver(PendingItem item);
}
