/*
 * Static helpers for Android tracing and for closing a resource while logging, instead of
 * throwing, any failure to close.
 */
package unnamed;

import android.os.Trace;
import android.util.Log;

import java.io.Closeable;

/** Tracing and closing helpers. */
public final class Utils {
    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    /** Trace section names are cut to 127 characters. */
    public static String sectionName(String label) {
        // Example: a 200-character label keeps its first 127; shorter labels come back unchanged.
        return label.length() > 127 ? label.substring(0, 127) : label;
    }

    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
