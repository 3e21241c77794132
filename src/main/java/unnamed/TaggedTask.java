/*
 * Wraps a CallbackTask with a name and an int kind; run() only forwards to the wrapped task, so
 * neither tag affects what runs.
 */
package unnamed;

/** A named callback task. */
public final class TaggedTask implements Runnable {
    public final String name;
    public final int kind;
    public final CallbackTask task;

    public TaggedTask(String name, int kind, CallbackTask task) {
        this.name = name;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
