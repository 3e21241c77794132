// Stand-in for kotlinx-serialization's JSON encoder internals: serial kind.
package unnamed;

public class SerialKind {
    public final String name;

    public SerialKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
