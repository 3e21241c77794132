/*
 * Hands queued tasks to the executor one at a time. add enqueues a task and starts the queue only
 * when it is idle. runNext takes the next task, or clears running when the queue is empty. Both
 * methods synchronise on the queue.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs queued tasks one after another on an executor. */
public class OrderedTaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public boolean running;

    public OrderedTaskQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void add(Runnable task) {
        // Each task is wrapped in a CaseRunnable bound to this queue before it is queued.
        tasks.add(new CaseRunnable(this, 7, task));
        if (!running) {
            runNext();
        }
    }

    public synchronized void runNext() {
        Runnable next = tasks.poll();
        running = next != null;
        if (next != null) {
            executor.execute(next);
        }
    }
}
