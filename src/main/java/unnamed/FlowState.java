/*
 * Two mutable flags, closed and exceeded, both false until set.
 */
package unnamed;

public class FlowState {
    public boolean closed;
    public boolean exceeded;
}
