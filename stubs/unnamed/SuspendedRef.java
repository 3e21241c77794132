// Stand-in for a reference the next-gen Google Mobile Ads SDK keeps across a suspension.
package unnamed;

public final class SuspendedRef {
}
