/*
 * A marker interface with no methods, used as the type of held state.
 */
package unnamed;

public interface State {
}
