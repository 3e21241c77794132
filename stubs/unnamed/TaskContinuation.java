// Stand-in for Firebase Remote Config's realtime fetch internals: the fetch step after the id and token tasks.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Once both tasks succeed, this stub returns a null-result task without fetching, unlike Remote
 * Config, which then fetches.
 */
public class TaskContinuation implements Continuation {
    public final int kind;
    public final FetchScheduler fetcher;
    public final Task idTask, tokenTask;

    public TaskContinuation(int kind, FetchScheduler fetcher, Task idTask, Task tokenTask) {
        this.kind = kind;
        this.fetcher = fetcher;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
    }

    @Override
    public Object then(Task task) {
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Firebase Installations failed to get installation ID for fetch.", idTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        }
        return Tasks.forResult(null);
    }
}
