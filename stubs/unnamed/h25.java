// Stand-in for a measurement SDK boolean flag set (obfuscated h25); the flag reads false.
package unnamed;

import java.util.function.Supplier;

public final class h25 {
    public static final Supplier a = () -> Boolean.FALSE;
}
