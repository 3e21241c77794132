// Stand-in for a measurement SDK flag-set supplier (obfuscated p05).
package unnamed;

import java.util.function.Supplier;

public final class p05 {
    public static final Supplier b = () -> q05.a;
}
