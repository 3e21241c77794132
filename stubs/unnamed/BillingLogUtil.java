// Stand-in for Play Billing's internal log helper.
package unnamed;

import android.util.Log;

public final class BillingLogUtil {
    public static int level = Log.WARN;

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
