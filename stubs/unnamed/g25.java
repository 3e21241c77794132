// Stand-in for a measurement SDK flag-set holder (obfuscated g25) of h25.
package unnamed;

public final class g25 {
    public static final g25 b = new g25();
    public final FlagRef a = new FlagRef(new h25());
}
