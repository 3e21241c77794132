// Stand-in for a measurement SDK flag-set supplier of the measurement SDK's attribution flags.
package unnamed;

import java.util.function.Supplier;

public final class AttributionFlagSource {
    public static final Supplier SUPPLIER = () -> FlagFactory.INSTANCE;
}
