// Stand-in for a measurement SDK flag-set supplier (obfuscated w15).
package unnamed;

import java.util.function.Supplier;

public final class w15 {
    public static final Supplier b = () -> q05.a;
}
