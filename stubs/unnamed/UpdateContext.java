// Stand-in for Google Play in-app updates (Play Core app-update): the context the update manager is built on.
package unnamed;

import android.content.Context;

public final class UpdateContext {
    public final Context context;

    public UpdateContext(Context context, boolean unused) {
        this.context = context;
    }
}
