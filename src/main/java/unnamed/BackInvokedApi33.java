package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

/** API 33 call kept apart from older code paths. */
public final class BackInvokedApi33 {
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
