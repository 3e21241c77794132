package unnamed;

import androidx.lifecycle.Lifecycle;

/** Tracks the lifecycle state of an owner from the events it is given. */
public class LifecycleTracker {
    public final Object owner;
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public LifecycleTracker(Object owner) {
        this.owner = owner;
    }

    public void handleEvent(Lifecycle.Event event) {
        state = event.getTargetState();
    }
}
