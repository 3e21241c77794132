// Stand-in for the measurement SDK's flag-set holder: a holds the flag set.
package unnamed;

public final class FlagRef {
    public final Object a;

    public FlagRef(Object a) {
        this.a = a;
    }
}
