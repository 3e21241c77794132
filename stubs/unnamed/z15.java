// Stand-in for a measurement SDK flag set (obfuscated z15), read through q05's defaults.
package unnamed;

public final class z15 {
    public static final q05 a = q05.a;
}
