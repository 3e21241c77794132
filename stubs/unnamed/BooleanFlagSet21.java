// Stand-in for a measurement SDK boolean flag set (read by FlagProvider's kind 21); the flag reads false.
package unnamed;

import java.util.function.Supplier;

public final class BooleanFlagSet21 {
    public static final Supplier FLAG = () -> Boolean.FALSE;
}
