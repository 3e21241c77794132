// Stand-in for kotlinx-serialization's JSON encoder internals: composer; writingFirst = at the first element.
package unnamed;

public class Composer {
    public boolean writingFirst = true;
    public final JsonTextWriter writer;

    public Composer(JsonTextWriter writer) {
        this.writer = writer;
    }

    public void nextItem() {
        writingFirst = false;
    }

    public void print(char c) {
        writer.write(String.valueOf(c));
    }

    public void printQuoted(String value) {
        writer.write("\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
    }

    public void space() {
    }
}
