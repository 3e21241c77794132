/*
 * When run, starts a fetch and a cache read together. Once both tasks finish, whether they succeed
 * or fail, it continues on the owner's executor with a TaskResultContinuation.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DelayedTaskRunnable implements Runnable {
    public final TaskOwner owner;
    public final int index;
    public final long timestamp;

    public DelayedTaskRunnable(TaskOwner owner, int index, long timestamp) {
        this.owner = owner;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        TaskOwner owner = this.owner;
        int index = this.index;
        long timestamp = this.timestamp;
        synchronized (owner) {
            // The fetch argument is 4 minus index, so index 1 fetches with 3, and index-1 is
            // passed on to the continuation. Locking owner serializes this step with other code
            // that locks the same object.
            Task task = owner.fetcher.fetch(3-(index-1));
            Task fetch = owner.cache.get();
            Tasks.whenAllComplete(task, fetch)
                    .continueWithTask(owner.executor, new TaskResultContinuation(owner, task, fetch, timestamp, index-1));
        }
    }
}
