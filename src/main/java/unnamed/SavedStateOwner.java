package unnamed;

/** Owner of a lifecycle and a saved-state registry (SavedStateRegistryOwner's role). */
public interface SavedStateOwner {
    LifecycleTracker getLifecycle();

    ValueHolder getSavedStateRegistry();
}
