// Stand-in for FirebaseApp: its context and options.
package unnamed;

import android.content.Context;

/**
 * Options holds only apiKey; FirebaseOptions also holds application and project ids.
 */
public class ServiceApp {
    public final Context context;
    public final Options options;
    public boolean deleted;

    public ServiceApp(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static class Options {
        public String apiKey;
    }
}
