// Stand-in for the Google Mobile Ads SDK's banner event callback (no events happen here).
package unnamed;

public final class Marker {
    public final int kind;

    public Marker(int kind) {
        this.kind = kind;
    }
}
