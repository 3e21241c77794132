// Stand-in for a measurement SDK boolean flag set (obfuscated o15); the flag reads false.
package unnamed;

import java.util.function.Supplier;

public final class o15 {
    public static final Supplier a = () -> Boolean.FALSE;
}
