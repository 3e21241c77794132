/*
 * A boolean test on a single untyped value.
 */
package unnamed;

public interface ValuePredicate {
    boolean test(Object value);
}
