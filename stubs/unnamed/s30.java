// Stand-in for kotlinx-serialization's JSON encoder internals: composer (obfuscated s30); a = at the first element, b = the writer.
package unnamed;

public class s30 {
    public boolean a = true;
    public final Object b;

    public s30(f85 writer) {
        this.b = writer;
    }

    public void i() {
        a = false;
    }

    public void j(char c) {
        ((f85) b).l(String.valueOf(c));
    }

    public void k(String value) {
        ((f85) b).l("\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
    }

    public void l() {
    }
}
