package unnamed;

import java.util.ArrayList;

/** Animations run together; the listener hears when the first starts and the last ends. */
public final class StepAnimationGroup {
    public final ArrayList animators = new ArrayList();
    public StepGroupListener listener;
    public boolean running;
}
