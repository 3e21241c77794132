// Stand-in for a measurement SDK boolean flag set (read by FlagProvider's kind 23); the flag reads false.
package unnamed;

import java.util.function.Supplier;

public final class BooleanFlagSet23 {
    public static final Supplier FLAG = () -> Boolean.FALSE;
}
