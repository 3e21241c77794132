/*
 * An abstract collector whose add returns a collector, so adds can be chained.
 */
package unnamed;

public abstract class ValueCollector {
    public abstract ValueCollector add(Object element);
}
