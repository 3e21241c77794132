/*
 * An Activity that acts as its own LifecycleOwner through a LifecycleRegistry. It registers four
 * ComponentLifecycleObserver instances, tagged 0 to 3, when it is constructed. The back
 * dispatcher's fallback calls the platform's onBackPressed. The ViewModelStore is created lazily
 * and is reused from the last non-configuration instance when one exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;

/** ComponentActivity's state that its lifecycle observers and back fallback read. */
public class ComponentActivityHost extends Activity implements LifecycleOwner {
    public final ContextHelper contextHelper = new ContextHelper();
    public final ActivityDecorCallback decorCallback = new ActivityDecorCallback(this);
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(() -> runAction(this));
    public ViewModelStore viewModelStore;

    public ComponentActivityHost() {
        // The observers are added in the constructor, before the activity receives any lifecycle
        // event.
        lifecycleRegistry.addObserver(new ComponentLifecycleObserver(this, 0));
        lifecycleRegistry.addObserver(new ComponentLifecycleObserver(this, 1));
        lifecycleRegistry.addObserver(new ComponentLifecycleObserver(this, 2));
        lifecycleRegistry.addObserver(new ComponentLifecycleObserver(this, 3));
    }

    /** The back fallback: the platform's own back handling. */
    public static void runAction(ComponentActivityHost host) {
        host.onBackPressed();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public ViewModelStore getViewModelStore() {
        // The store is built only on the first request; later calls return the same store.
        if (viewModelStore == null) {
            NonConfigurationInstances instances = (NonConfigurationInstances) getLastNonConfigurationInstance();
            // Reusing the previous instance's store keeps view models alive across a configuration
            // change. When there is no previous instance, a fresh store is created.
            viewModelStore = instances != null ? instances.viewModelStore : new ViewModelStore();
        }
        return viewModelStore;
    }

    /** The context made available to listeners while the activity lives. */
    public static final class ContextHelper {
        public Context context;
    }
}
