package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class ResolverTaskCallback extends TaggedBase {
    public final LoaderHolder owner;

    public ResolverTaskCallback(LoaderHolder owner) {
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
        owner.processor = new TextProcessor((LoadedData) owner.repository, (host = (LoaderHost) owner.host).processorConfig, host.processorFilter, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? Api34Defaults.createDefault() : CompatDefaults.createDefault());
        LoaderHost resolver = (LoaderHost) owner.host;
        ArrayList deferredCallbacks = new ArrayList<>();
        resolver.lock.writeLock().lock();

        try {
            resolver.loadState = 1;
            deferredCallbacks.addAll(resolver.pendingCallbacks);
            resolver.pendingCallbacks.clear();
        } finally {
            resolver.lock.writeLock().unlock();
        }

        resolver.mainHandler.post(new PendingCallbacksRunnable(deferredCallbacks, resolver.loadState, null));
    }
}
