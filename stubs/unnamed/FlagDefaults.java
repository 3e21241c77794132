// Stand-in for a Firebase Analytics (measurement) internal default: the flags'.
package unnamed;

public final class FlagDefaults {
    public static final FlagDefaults INSTANCE = new FlagDefaults();
}
