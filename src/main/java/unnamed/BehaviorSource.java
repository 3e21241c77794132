/*
 * Interface with a single operation that removes a given child object.
 */
package unnamed;

public interface BehaviorSource {
    void remove(Object child);
}
