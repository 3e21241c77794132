// Stand-in for Play Core's binder-to-interface converter (obfuscated z45).
package unnamed;

import android.os.IBinder;

public interface z45 {
    Object g(IBinder binder);
}
