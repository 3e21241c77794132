// Stand-in for the measurement SDK's supplier of its configuration flags.
package unnamed;

import java.util.function.Supplier;

public final class ConfigFlagSource {
    public static final Supplier SUPPLIER = () -> FlagFactory.INSTANCE;
}
