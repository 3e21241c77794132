package unnamed;

/** Holds a target whose work runs later. */
public class DeferredTask {
    public Target target;

    public interface Target {
        void execute();
    }
}
