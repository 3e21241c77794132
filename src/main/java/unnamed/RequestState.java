/*
 * Method-less marker interface; it only names a type.
 */
package unnamed;

public interface RequestState {
}
