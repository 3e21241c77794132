/*
 * Start and finish callbacks for a StepAnimationGroup's listener.
 */
package unnamed;

public interface StepGroupListener {
    void onStarted();

    void onFinished();
}
