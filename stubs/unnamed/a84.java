// Stand-in for kotlinx-serialization's JSON encoder internals: write mode (obfuscated a84) with its opening and closing characters.
package unnamed;

public enum a84 {
    OBJ('{', '}'), LIST('[', ']'), MAP('{', '}'), POLY_OBJ('[', ']');

    public final char a;
    public final char b;

    a84(char begin, char end) {
        this.a = begin;
        this.b = end;
    }
}
