// Stand-in for Google Play in-app updates (Play Core app-update): the update manager (AppUpdateManager).
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class UpdateComponent {
    public final PlayCoreClient service = new PlayCoreClient();
    public final Context context;

    public UpdateComponent(Context context) {
        this.context = context;
    }

    /** The update flow needs the Play Store, absent here: nothing starts. */
    public boolean startUpdateFlowForResult(UpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }
}
