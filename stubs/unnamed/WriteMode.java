// Stand-in for kotlinx-serialization's JSON encoder internals: write mode with its opening and closing characters.
package unnamed;

public enum WriteMode {
    OBJ('{', '}'), LIST('[', ']'), MAP('{', '}'), POLY_OBJ('[', ']');

    public final char begin;
    public final char end;

    WriteMode(char begin, char end) {
        this.begin = begin;
        this.end = end;
    }
}
