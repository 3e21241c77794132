// Stand-in for a measurement SDK flag-set supplier of the measurement SDK's configuration flags.
package unnamed;

import java.util.function.Supplier;

public final class ConfigFlagSource {
    public static final Supplier SUPPLIER = () -> FlagFactory.INSTANCE;
}
