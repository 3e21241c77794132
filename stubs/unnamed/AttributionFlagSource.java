// Stand-in for the measurement SDK's supplier of its attribution flags.
package unnamed;

import java.util.function.Supplier;

public final class AttributionFlagSource {
    public static final Supplier SUPPLIER = () -> FlagFactory.INSTANCE;
}
