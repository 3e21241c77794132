// Stand-in for kotlinx-serialization's JSON encoder internals: serial kind (obfuscated wb0).
package unnamed;

public class wb0 {
    public final String name;

    public wb0(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
