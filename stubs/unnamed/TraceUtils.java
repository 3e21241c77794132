// Stand-in for Cronet's trace helper.
package unnamed;

import android.os.Trace;

public final class TraceUtils {
    public static void beginSection(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}
