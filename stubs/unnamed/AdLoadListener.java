// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: told when an ad has loaded or failed.
package unnamed;

public interface AdLoadListener {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(LoadError error);
}
