/*
 * Maps an array of values to one result object.
 */
package unnamed;

public interface ArrayFunction {
    Object apply(Object[] values);
}
