/*
 * Reacts to lifecycle events of a ComponentActivityHost, and the kind field picks one of four
 * behaviours. Kind 1 on ON_DESTROY drops the context helper's context, clears the view-model store
 * unless a configuration change is under way, and detaches the decor callback from the decor view.
 * Kind 0 on ON_STOP cancels pending input events on an existing decor view. Kind 2 restores or
 * creates the host's view-model store on whatever event arrives first, then unregisters itself.
 * Any other kind, on ON_CREATE from API 33, hands the host's back-invoked dispatcher to its
 * back-pressed dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

public final class ComponentLifecycleObserver implements LifecycleEventObserver {

    public final int kind;
    public final ComponentActivityHost host;

    public ComponentLifecycleObserver(ComponentActivityHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
        switch (this.kind) {

            case 1: {
                if (event == Event.ON_DESTROY) {
                    this.host.contextHelper.context = null;
                    // Skipping the clear during a configuration change leaves the store's view
                    // models in place; case 2 can later take a store from the last
                    // non-configuration instance.
                    if (!this.host.isChangingConfigurations()) {
                        this.host.getViewModelStore().clear();
                    }

                    ActivityDecorCallback callback = this.host.decorCallback;
                    Activity activity = callback.activity;
                    // The callback is removed both as a posted runnable and as a draw listener, so
                    // neither registration outlives the activity.
                    activity.getWindow().getDecorView().removeCallbacks(callback);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(callback);

                }

                break;

            }

            case 0: {
                if (event == Event.ON_STOP) {

                    Window window = this.host.getWindow();
                    // peekDecorView returns null when no decor view has been built yet, and unlike
                    // getDecorView it never forces one to be created.
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                    }

                }

                break;
            }
            case 2:
                if (this.host.viewModelStore == null) {
                    NonConfigurationInstances instances = (NonConfigurationInstances) this.host.getLastNonConfigurationInstance();
                    if (instances != null) {
                        this.host.viewModelStore = instances.viewModelStore;
                    }

                    if (this.host.viewModelStore == null) {
                        this.host.viewModelStore = new ViewModelStore();
                    }

                }

                // Removing itself after the first event makes the store setup a one-shot step, and
                // viewModelStore is non-null from then on.
                this.host.lifecycleRegistry.removeObserver(this);
                break;
            default:
                if (event == Event.ON_CREATE) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        OnBackPressedDispatcher onBackPressedDispatcher = this.host.onBackPressedDispatcher;
                        OnBackInvokedDispatcher dispatcher =
                                BackInvokedApi33.getOnBackInvokedDispatcher((ComponentActivityHost) lifecycleOwner);
                        // These getClass calls act only as null checks: they throw
                        // NullPointerException if either dispatcher is null.
                        onBackPressedDispatcher.getClass();
                        dispatcher.getClass();
                        onBackPressedDispatcher.backInvokedDispatcher = dispatcher;
                        // Re-applies the current enabled state so that back registration on the
                        // new dispatcher matches the callbacks already enabled.
                        onBackPressedDispatcher.updateBackInvokedCallbackState(onBackPressedDispatcher.hasEnabledCallbacks);
                    }

                }

                break;


        }

    }
}
