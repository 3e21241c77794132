// Stand-in for kotlinx-serialization's JSON encoder internals: write-mode switch by the descriptor's kind.
package unnamed;

public final class WriteModeSwitch {
    public static WriteMode switchMode(Json json, SerialDescriptor descriptor) {
        SerialKind kind = descriptor.getKind();
        return kind == StructureKind.LIST ? WriteMode.LIST : kind == StructureKind.MAP ? WriteMode.MAP : WriteMode.OBJ;
    }
}
