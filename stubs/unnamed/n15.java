// Stand-in for a measurement SDK flag-set holder (obfuscated n15) of o15.
package unnamed;

public final class n15 {
    public static final n15 b = new n15();
    public final FlagRef a = new FlagRef(new o15());
}
