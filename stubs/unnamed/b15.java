// Stand-in for a measurement SDK flag-set holder (obfuscated b15) of c15.
package unnamed;

public final class b15 {
    public static final b15 b = new b15();
    public final FlagRef a = new FlagRef(new c15());
}
