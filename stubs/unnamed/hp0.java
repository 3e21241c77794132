// Stand-in for Play services DynamiteModule (obfuscated hp0): no module is installed on the host.
package unnamed;

import android.content.Context;

public final class hp0 {
    public static int a(Context context, String name) {
        return 0;
    }

    public static int d(Context context, String name, boolean forceStaging) {
        return 0;
    }
}
