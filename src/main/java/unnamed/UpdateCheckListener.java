package unnamed;

import com.dorroza.mgrabat.Activity_Splash;
import com.google.android.gms.tasks.OnSuccessListener;

/** Result of the splash's update check: an allowed update pauses the countdown and starts the update flow. */
public final class UpdateCheckListener implements OnSuccessListener<UpdateInfo> {
    public final Activity_Splash activity;
    public final UpdateComponent updateManager;

    public UpdateCheckListener(Activity_Splash activity, UpdateComponent updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public void onSuccess(UpdateInfo info) {
        // 1 is the immediate update type.
        if (info.updateAvailability() == UpdateInfo.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(1)) {
            activity.awaitingUpdate = true;
            if (activity.countdownTimer != null) activity.countdownTimer.cancel();
            updateManager.startUpdateFlowForResult(info, 1, activity, Activity_Splash.UPDATE_REQUEST_CODE);
        }
    }
}
