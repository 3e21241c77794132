// Stand-in for a measurement SDK flag-set holder of BooleanFlagSet21 (read by FlagProvider's kind 21).
package unnamed;

public final class BooleanFlagSet21Holder {
    public static final BooleanFlagSet21Holder INSTANCE = new BooleanFlagSet21Holder();
    public final FlagRef ref = new FlagRef(new BooleanFlagSet21());
}
