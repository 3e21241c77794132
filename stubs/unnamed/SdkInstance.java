// Stand-in for the push SDK (OneSignal): its debug, init and notification-permission calls, without a server.
package unnamed;

import android.content.Context;

public final class SdkInstance {
    public LogLevel logLevel;
    public String appId;

    public SdkInstance getDebug() {
        return this;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public void initWithContext(Context context, String appId) {
        this.appId = appId;
    }

    public SdkInstance getNotifications() {
        return this;
    }

    /** No permission dialog here: the answer is "not granted". */
    public void requestPermission(boolean fallbackToSettings, PermissionCallback callback) {
        callback.onResult(false);
    }
}
