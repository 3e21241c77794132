/*
 * Holds one object reference, fixed at construction, in target.
 */
package unnamed;

public final class TaskHolder {
    public final Object target;

    public TaskHolder(Object target) {
        this.target = target;
    }
}
