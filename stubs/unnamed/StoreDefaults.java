// Stand-in for a Firebase Analytics (measurement) internal default: the store's.
package unnamed;

public final class StoreDefaults {
    public static final StoreDefaults INSTANCE = new StoreDefaults();
}
