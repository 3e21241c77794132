// Stand-in for kotlinx-serialization's JSON encoder internals: structure kinds (obfuscated hk3); j = CLASS, m = OBJECT.
package unnamed;

public final class hk3 {
    public static final wb0 j = new wb0("CLASS");
    public static final wb0 m = new wb0("OBJECT");
    public static final wb0 LIST = new wb0("LIST");
    public static final wb0 MAP = new wb0("MAP");
}
