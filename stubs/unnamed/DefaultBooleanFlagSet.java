// Stand-in for a measurement SDK boolean flag set (read by FlagProvider's default kind); the flag reads false.
package unnamed;

import java.util.function.Supplier;

public final class DefaultBooleanFlagSet {
    public static final Supplier FLAG = () -> Boolean.FALSE;
}
