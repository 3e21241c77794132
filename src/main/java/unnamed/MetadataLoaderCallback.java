/*
 * Handles the outcome of a metadata load for a LoaderHolder's LoaderHost. An error goes to the
 * host's onLoadFailed. Success stores the loaded data, builds a TextProcessor from it and the
 * host's config and filter, then marks the host loaded (state 1) and posts the waiting callbacks
 * to the main thread.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class MetadataLoaderCallback extends TaggedBase {
    public final LoaderHolder owner;

    public MetadataLoaderCallback(LoaderHolder owner) {
        super(6);
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable throwable) {
        ((LoaderHost) this.owner.host).onLoadFailed(throwable);
    }

    @Override
    public final void onSubscribe(LoadedData subscription) {
        LoaderHolder owner = this.owner;
        owner.repository = subscription;
        LoaderHost host;
        // Uses Api34Defaults on API 34 (UPSIDE_DOWN_CAKE) and later, and CompatDefaults below
        // that. The processor is set before loadState becomes 1, so the released callbacks find it
        // already in place.
        owner.processor = new TextProcessor((LoadedData) owner.repository, (host = (LoaderHost) owner.host).processorConfig, host.processorFilter, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? Api34Defaults.createDefault() : CompatDefaults.createDefault());
        LoaderHost loader = (LoaderHost) owner.host;
        ArrayList deferredCallbacks = new ArrayList<>();
        // The same swap as LoaderHost.onLoadFailed, but with state 1 and no throwable. Callbacks
        // are posted only after the lock is released.
        loader.lock.writeLock().lock();

        try {
            loader.loadState = 1;
            deferredCallbacks.addAll(loader.pendingCallbacks);
            loader.pendingCallbacks.clear();
        } finally {
            loader.lock.writeLock().unlock();
        }

        loader.mainHandler.post(new PendingCallbacksRunnable(deferredCallbacks, loader.loadState, null));
    }
}
