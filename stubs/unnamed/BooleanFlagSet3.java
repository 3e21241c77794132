// Stand-in for a measurement SDK boolean flag set (read by FlagProvider's kind 3); the flag reads false.
package unnamed;

import java.util.function.Supplier;

public final class BooleanFlagSet3 {
    public static final Supplier FLAG = () -> Boolean.FALSE;
}
