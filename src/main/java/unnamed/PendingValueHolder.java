/*
 * Two public object slots, value and pendingValue, with no behaviour.
 */
package unnamed;

public final class PendingValueHolder {
    public Object value;
    public Object pendingValue;
}
