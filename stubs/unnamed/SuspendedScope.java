// Stand-in for a scope the next-gen Google Mobile Ads SDK keeps across a suspension.
package unnamed;

public final class SuspendedScope {
}
