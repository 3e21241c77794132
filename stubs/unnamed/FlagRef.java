// Stand-in for the measurement SDK's flag-set holder: flags holds the flag set.
package unnamed;

public final class FlagRef {
    public final Object flags;

    public FlagRef(Object flags) {
        this.flags = flags;
    }
}
