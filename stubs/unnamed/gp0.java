// Stand-in for Play services DynamiteModule's version policy (obfuscated gp0).
package unnamed;

import android.content.Context;

public interface gp0 {
    fp0 h(Context context, String name, ep0 versions);
}
