// Stand-in for Google Play in-app updates (Play Core app-update): the service connection's handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UpdateHandler {
    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
