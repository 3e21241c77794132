// Stand-in for kotlinx-serialization's JSON encoder internals: naming-strategy lookup (obfuscated fu1); names are used as declared.
package unnamed;

public final class fu1 {
    public static Object a(nt1 json, za3 descriptor) {
        return null;
    }
}
