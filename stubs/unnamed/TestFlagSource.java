// Stand-in for the measurement SDK's supplier of its test flags.
package unnamed;

import java.util.function.Supplier;

public final class TestFlagSource {
    public static final Supplier SUPPLIER = () -> FlagFactory.INSTANCE;
}
