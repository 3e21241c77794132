package unnamed;

/** An item waiting for its receiver. */
public class PendingItem {
    public Object value;
}
