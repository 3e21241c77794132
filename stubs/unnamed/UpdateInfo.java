// Stand-in for Google Play in-app updates (Play Core app-update): the update info (AppUpdateInfo) a successful check gives.
package unnamed;

public final class UpdateInfo {
    public static final int UPDATE_AVAILABLE = 2;
    public final int availability;
    public final boolean immediateAllowed;

    public UpdateInfo(int availability, boolean immediateAllowed) {
        this.availability = availability;
        this.immediateAllowed = immediateAllowed;
    }

    public int updateAvailability() {
        return availability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return updateType == 1 && immediateAllowed;
    }
}
