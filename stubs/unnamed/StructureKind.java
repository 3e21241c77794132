// Stand-in for kotlinx-serialization's JSON encoder internals: structure kinds.
package unnamed;

public final class StructureKind {
    public static final SerialKind CLASS = new SerialKind("CLASS");
    public static final SerialKind OBJECT = new SerialKind("OBJECT");
    public static final SerialKind LIST = new SerialKind("LIST");
    public static final SerialKind MAP = new SerialKind("MAP");
}
