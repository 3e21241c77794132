/*
 * Mutable pair of a name and a count, with no behavior.
 */
package unnamed;

public final class LabelCount {
   public int count;
   public String name;
}
