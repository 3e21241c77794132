package unnamed;

/** Told when an animation step starts, ends, or is cancelled. */
public class StepListenerBase {
    public void onStart() {
    }

    public void onStep() {
    }

    public void onCancel() {
    }
}
