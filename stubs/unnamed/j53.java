// Stand-in for a Play services internal constant (obfuscated j53).
package unnamed;

public final class j53 {
    public static final int h = 0;
}
