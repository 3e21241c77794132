// Stand-in for a measurement SDK flag-set supplier (obfuscated y15).
package unnamed;

import java.util.function.Supplier;

public final class y15 {
    public static final Supplier b = () -> q05.a;
}
