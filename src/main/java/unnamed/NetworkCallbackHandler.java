/*
 * A network callback that, when a network becomes available, posts a CaseRunnable with case 12 and
 * the connectivity manager to the main looper.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/** Back online: re-query purchases on the main thread (CaseRunnable 12). */
public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    public final BillingManager billingManager;
    public final ConnectivityManager connectivityManager;

    public NetworkCallbackHandler(BillingManager billingManager, ConnectivityManager connectivityManager) {
        this.billingManager = billingManager;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        // onAvailable is called off the main thread, so the work is posted through a Handler on
        // the main Looper, built anew on each call.
        new Handler(Looper.getMainLooper()).post(new CaseRunnable(this, 12, connectivityManager));
    }
}
