// Stand-in for a measurement SDK flag set (obfuscated x15), read through q05's defaults.
package unnamed;

public final class x15 {
    public static final q05 a = q05.a;
}
