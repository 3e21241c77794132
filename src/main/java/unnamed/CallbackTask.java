/*
 * Runnable that runs the wrapped task, carrying a context object and a kind alongside it.
 */
package unnamed;

/** Runs a task for a request context. */
public final class CallbackTask implements Runnable {
    public final Object context;
    public final Runnable task;
    public final int kind;

    public CallbackTask(Object context, Runnable task, int kind) {
        this.context = context;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
