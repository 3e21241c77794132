// Stand-in for the Google Mobile Ads SDK's banner event callback (no events happen here).
package unnamed;

public final class BannerAdEventCallback {
    public final int kind;

    public BannerAdEventCallback(int kind) {
        this.kind = kind;
    }
}
