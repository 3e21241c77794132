// Stand-in for the measurement SDK's attribution flag set, read through FlagFactory's defaults.
package unnamed;

public final class AttributionFlags {
    public static final FlagFactory FACTORY = FlagFactory.INSTANCE;
}
