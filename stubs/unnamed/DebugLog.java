// Stand-in for Firebase In-App Messaging's debug log.
package unnamed;

import android.util.Log;

public final class DebugLog {
    public static void info(String message) {
        Log.i("FIAM.Headless", message);
    }
}
