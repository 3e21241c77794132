// Stand-in for the Android datatransport runtime's scheduler internals: runs event tasks on its executor, through registered backends.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class Scheduler {
    public static final NamedKey LOG = new NamedKey("DefaultScheduler", null);
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime.DefaultScheduler");
    public final Map<String, BackendHolder> backends = new HashMap<>();
    public final Queue queue = new Queue();
    public ExecutionGuard executionGuard = Runnable::run;
    public Executor executor = Runnable::run;
    public boolean stopped;

    /**
     * Runs inline and only sets closed; datatransport instead persists the event on its executor.
     */
    public void execute(FlowState state) {
        runTask(state);
    }

    public void runTask(FlowState state) {
        state.closed = true;
    }

    public static class Queue {
        public void flush() {
        }
    }

    public interface ExecutionGuard {
        void runGuarded(Runnable task);
    }
}
