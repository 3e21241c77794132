// Stand-in for a measurement SDK flag-set holder of BooleanFlagSet23 (read by FlagProvider's kind 23).
package unnamed;

public final class BooleanFlagSet23Holder {
    public static final BooleanFlagSet23Holder INSTANCE = new BooleanFlagSet23Holder();
    public final FlagRef ref = new FlagRef(new BooleanFlagSet23());
}
