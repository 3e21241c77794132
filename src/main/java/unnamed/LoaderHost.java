/*
 * Holds a load state and its waiting callbacks under a read/write lock, and hands the callbacks to
 * the main thread once the load ends.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A loader's state (0 loading, 1 loaded, 2 failed) and the callbacks waiting for it. */
public class LoaderHost {
    public Object processorConfig;
    public Object processorFilter;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public int loadState;
    public final List pendingCallbacks = new ArrayList();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void onLoadFailed(Throwable throwable) {
        ArrayList callbacks = new ArrayList();
        // Swaps the waiting callbacks out under the write lock, so each runs once and later
        // arrivals see state 2. They are posted to the main looper after unlocking, so none runs
        // while the lock is held.
        lock.writeLock().lock();
        try {
            loadState = 2;
            callbacks.addAll(pendingCallbacks);
            pendingCallbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        mainHandler.post(new PendingCallbacksRunnable(callbacks, loadState, throwable));
    }
}
