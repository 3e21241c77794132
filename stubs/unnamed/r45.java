// Stand-in for a Play Core internal constant (obfuscated r45).
package unnamed;

public final class r45 {
    public static final int j = 0;
}
