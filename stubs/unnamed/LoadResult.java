// Stand-in for the Google Mobile Ads SDK's loaded banner ad.
package unnamed;

public interface LoadResult {
    void setAdEventCallback(Object callback);
}
