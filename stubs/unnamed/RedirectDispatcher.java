// Stand-in for Cronet's Java URL request internals: the callback executor.
package unnamed;

import java.util.concurrent.Executor;

public class RedirectDispatcher {
    public Executor executor = Runnable::run;

    public void execute(Runnable task, String name) {
        executor.execute(task);
    }
}
