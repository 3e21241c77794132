// Stand-in for a measurement SDK flag-set holder of BooleanFlagSet3 (read by FlagProvider's kind 3).
package unnamed;

public final class BooleanFlagSet3Holder {
    public static final BooleanFlagSet3Holder INSTANCE = new BooleanFlagSet3Holder();
    public final FlagRef ref = new FlagRef(new BooleanFlagSet3());
}
