// Stand-in for the measurement SDK's test flag set, read through FlagFactory's defaults.
package unnamed;

public final class TestFlags {
    public static final FlagFactory FACTORY = FlagFactory.INSTANCE;
}
