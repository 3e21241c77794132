// Stand-in for Firebase Remote Config's realtime handler: the fetcher, the cache of activated configs, the executor.
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class TaskOwner {
    public interface Fetcher {
        Task fetch(int attemptsLeft);
    }

    public interface Cache {
        Task get();
    }

    public Fetcher fetcher;
    public Cache cache;
    public Executor executor;
}
