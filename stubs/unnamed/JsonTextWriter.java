// Stand-in for kotlinx-serialization's JSON encoder internals: text writer.
package unnamed;

public class JsonTextWriter {
    public final StringBuilder text = new StringBuilder();

    public void write(String s) {
        text.append(s);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
