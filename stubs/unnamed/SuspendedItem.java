// Stand-in for a value the next-gen Google Mobile Ads SDK keeps across a suspension.
package unnamed;

public final class SuspendedItem {
}
