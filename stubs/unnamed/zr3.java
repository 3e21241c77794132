// Stand-in for Kotlin's exhaustive-when failure (obfuscated zr3).
package unnamed;

public final class zr3 {
    public static void b() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
