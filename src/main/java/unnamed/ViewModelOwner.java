/*
 * Gives a Fragment a view-model store, a lifecycle and a saved-state registry. The lifecycle and
 * saved-state parts are created lazily on first access: each getter calls ensureInitialized, which
 * builds the lifecycle tracker and saved-state controller once, guarded by lifecycleRegistry being
 * null. getDefaultViewModelCreationExtras supplies the application, this object as both
 * saved-state owner and store owner, and the fragment's arguments.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

public final class ViewModelOwner implements DefaultExtrasProvider, SavedStateOwner, ModelStoreOwner {
    public final Fragment owner;
    public final ModelStore viewModelStore;
    public LifecycleTracker lifecycleRegistry = null;
    public ValueHolder savedStateRegistry = null;

    public ViewModelOwner(Fragment fragment, ModelStore modelStore) {
        this.owner = fragment;
        this.viewModelStore = modelStore;
    }

    /**
     * Does not call ensureInitialized, and lifecycleRegistry stays null until a getter or
     * ensureInitialized has run, so calling this first throws NullPointerException.
     */
    public final void handleLifecycleEvent(Lifecycle.Event event) {
        this.lifecycleRegistry.handleEvent(event);
    }

    @Override
    public final ExtrasMap getDefaultViewModelCreationExtras() {
        Application application;
        Context applicationContext = this.owner.requireContext().getApplicationContext();
        // Walk the wrapper chain until the Application is found
        while (true) {
            // A context that is not a ContextWrapper ends the walk with no Application, and the
            // application entry is then left out of the extras.
            if (!(applicationContext instanceof ContextWrapper)) {
                application = null;
                break;
            } else {
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                }
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            }
        }
        ExtrasMap extras = new ExtrasMap();
        Map map = extras.map;
        if (application != null) {
            map.put(ApplicationKeys.application, application);
        }
        map.put(SavedStateSupport.savedStateOwnerKey, this);
        map.put(SavedStateSupport.viewModelStoreOwnerKey, this);
        // The fragment arguments become the default args only when they are present.
        Bundle bundle = this.owner.arguments;
        if (bundle != null) {
            map.put(SavedStateSupport.defaultArgsKey, bundle);
        }
        return extras;
    }

    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleTracker(this);
            SavedStateController controller = new SavedStateController(this);
            this.savedStateRegistry = new ValueHolder(controller, 11);
            // The controller is attached before enableSavedState is called with this owner.
            controller.attach();
            SavedStateSupport.enableSavedState(this);
        }
    }

    @Override
    public final ModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }

    @Override
    public final ValueHolder getSavedStateRegistry() {
        ensureInitialized();
        // Returns the object stored in the holder's value field, not the holder itself.
        return (ValueHolder) this.savedStateRegistry.value;
    }

    @Override
    public final LifecycleTracker getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }
}
