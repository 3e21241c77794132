// Stand-in for the Google Mobile Ads SDK's loaded full-screen ad (app-open, interstitial):
// show() opens nothing, the ad closes on the next main-loop turn and its callback runs.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class LoadedAd {
    public interface Callback {
        void onAdDismissedFullScreenContent();

        void onAdFailedToShowFullScreenContent(FullScreenError error);
    }

    public Callback callback;

    public void setAdEventCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    /** Loads on the next main-loop turn, as the SDK answers on the main thread. */
    public static void deliver(LoadedAd ad, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(ad));
    }
}
