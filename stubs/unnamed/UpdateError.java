// Stand-in for Google Play in-app updates (Play Core app-update): the update API's error (-9: the Play Store's service is unavailable).
package unnamed;

public final class UpdateError extends Exception {
    public final int errorCode;

    public UpdateError(int errorCode, int unused) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
