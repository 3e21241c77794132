package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorroza.mgrabat.GlobalVar;

/** Kind 2: the user unlocked the device; GlobalVar starts what waits on unlocked storage. */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final GlobalVar app;

    public AppBroadcastReceiver(int kind, GlobalVar app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        app.initWhenUserUnlocked();
    }
}
