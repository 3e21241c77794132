// Stand-in for kotlinx-serialization's JSON encoder internals: text writer (obfuscated f85).
package unnamed;

public class f85 {
    public final StringBuilder text = new StringBuilder();

    public void l(String s) {
        text.append(s);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
