// Stand-in for Kotlin's Intrinsics (obfuscated zp1): e = areEqual.
package unnamed;

import java.util.Objects;

public final class zp1 {
    public static boolean e(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
