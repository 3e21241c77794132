// Stand-in for a measurement SDK flag-set holder (obfuscated j15) of k15.
package unnamed;

public final class j15 {
    public static final j15 b = new j15();
    public final FlagRef a = new FlagRef(new k15());
}
