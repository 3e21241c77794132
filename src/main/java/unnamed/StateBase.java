/*
 * Holds a replaceable State reference and can duplicate itself through copy.
 */
package unnamed;

public class StateBase implements Cloneable {
    public State state;

    public StateBase(State state) {
        this.state = state;
    }

    /** A shallow copy sharing the state. */
    public Object copy() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This path cannot be reached, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
