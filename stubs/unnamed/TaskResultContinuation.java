// Stand-in for Firebase Remote Config's realtime handler's continuation after a delayed fetch: answers the fetch's task.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskResultContinuation implements Continuation {
    public final TaskOwner owner;
    public final Task fetchTask, cacheTask;
    public final long timestamp;
    public final int attemptsLeft;

    public TaskResultContinuation(TaskOwner owner, Task fetchTask, Task cacheTask, long timestamp, int attemptsLeft) {
        this.owner = owner;
        this.fetchTask = fetchTask;
        this.cacheTask = cacheTask;
        this.timestamp = timestamp;
        this.attemptsLeft = attemptsLeft;
    }

    @Override
    public Object then(Task task) {
        return fetchTask;
    }
}
