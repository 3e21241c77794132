// Stand-in for a Firebase Analytics (measurement) internal default: the config's.
package unnamed;

public final class ConfigDefaults {
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();
}
