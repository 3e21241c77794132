// Stand-in for a measurement SDK boolean flag set (obfuscated k15); the flag reads false.
package unnamed;

import java.util.function.Supplier;

public final class k15 {
    public static final Supplier a = () -> Boolean.FALSE;
}
