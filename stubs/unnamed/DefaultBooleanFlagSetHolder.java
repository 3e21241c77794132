// Stand-in for a measurement SDK flag-set holder of DefaultBooleanFlagSet (read by FlagProvider's default kind).
package unnamed;

public final class DefaultBooleanFlagSetHolder {
    public static final DefaultBooleanFlagSetHolder INSTANCE = new DefaultBooleanFlagSetHolder();
    public final FlagRef ref = new FlagRef(new DefaultBooleanFlagSet());
}
