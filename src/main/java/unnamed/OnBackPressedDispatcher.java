/*
 * Holds at most one platform OnBackInvokedCallback. It registers that callback at default priority
 * when told it should be registered and unregisters it when told otherwise. The callback itself
 * only runs fallback. backInvokedDispatcher must be assigned before the first state change,
 * because both branches call it.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Back dispatch of ComponentActivityHost: registers with the platform dispatcher while callbacks are enabled. */
public class OnBackPressedDispatcher {
    public final Runnable fallback;
    public OnBackInvokedDispatcher backInvokedDispatcher;
    public boolean hasEnabledCallbacks;
    private OnBackInvokedCallback registered;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void updateBackInvokedCallbackState(boolean shouldBeRegistered) {
        // Acting only on a change of state makes repeated calls harmless: a second true adds no
        // duplicate callback, and a second false unregisters nothing.
        if (shouldBeRegistered && registered == null) {
            registered = fallback::run;
            backInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, registered);
        } else if (!shouldBeRegistered && registered != null) {
            backInvokedDispatcher.unregisterOnBackInvokedCallback(registered);
            registered = null;
        }
    }
}
