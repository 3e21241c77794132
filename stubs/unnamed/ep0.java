// Stand-in for Play services DynamiteModule's version source (obfuscated ep0): remote and local module versions.
package unnamed;

import android.content.Context;

public interface ep0 {
    int a(Context context, String name, boolean forceStaging);

    int d(Context context, String name);
}
