// Stand-in for kotlinx-serialization's JSON encoder internals: write-mode switch (obfuscated s95) by the descriptor's kind.
package unnamed;

public final class s95 {
    public static a84 p(nt1 json, za3 descriptor) {
        wb0 kind = descriptor.e();
        return kind == hk3.LIST ? a84.LIST : kind == hk3.MAP ? a84.MAP : a84.OBJ;
    }
}
