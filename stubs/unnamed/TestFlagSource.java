// Stand-in for a measurement SDK flag-set supplier of the measurement SDK's test flags.
package unnamed;

import java.util.function.Supplier;

public final class TestFlagSource {
    public static final Supplier SUPPLIER = () -> FlagFactory.INSTANCE;
}
