package unnamed;

import android.os.Trace;

public final class TraceSections {
    /** Opens a trace section; the caller closes it with Trace.endSection(). */
    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
