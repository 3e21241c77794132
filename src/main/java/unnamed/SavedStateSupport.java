package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;

import java.util.Map;

/** Saved-state extras keys, and the switch that turns saved-state handles on for an owner. */
public final class SavedStateSupport {
    public static final Object savedStateOwnerKey = SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY;
    public static final Object viewModelStoreOwnerKey = SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY;
    public static final Object defaultArgsKey = SavedStateHandleSupport.DEFAULT_ARGS_KEY;

    /** Registers the owner as the saved-state handles provider of its registry, once. */
    public static void enableSavedState(SavedStateOwner owner) {
        ((Map) owner.getSavedStateRegistry().value).putIfAbsent("androidx.lifecycle.internal.SavedStateHandlesProvider", owner);
    }
}
