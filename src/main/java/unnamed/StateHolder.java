/*
 * Anything that can report its current State.
 */
package unnamed;

public interface StateHolder {
    State getState();
}
