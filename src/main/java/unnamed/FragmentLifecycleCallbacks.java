package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Callbacks for listening to fragment state changes.
 */
public abstract class FragmentLifecycleCallbacks {

    /**
     * Every callback here has an empty body. A subclass overrides only the events it needs and
     * gets no-op behavior for the rest.
     */
    public void onFragmentPreAttached(BackStackRecord fm, Callback f,
                                      Context context) {
    }

    public void onFragmentAttached(BackStackRecord fm, Callback f,
                                   Context context) {
    }

    public void onFragmentPreCreated(BackStackRecord fm, Callback f,
                                     Bundle savedInstanceState) {
    }

    public void onFragmentCreated(BackStackRecord fm, Callback f,
                                  Bundle savedInstanceState) {
    }

    @Deprecated
    public void onFragmentActivityCreated(BackStackRecord fm, Callback f,
                                          Bundle savedInstanceState) {
    }

    /**
     * This is the only callback that also receives the created view, alongside the saved state
     * bundle.
     */
    public void onFragmentViewCreated(BackStackRecord fm, Callback f,
                                      View v, Bundle savedInstanceState) {
    }

    public void onFragmentStarted(BackStackRecord fm, Callback f) {
    }

    public void onFragmentResumed(BackStackRecord fm, Callback f) {
    }

    public void onFragmentPaused(BackStackRecord fm, Callback f) {
    }

    public void onFragmentStopped(BackStackRecord fm, Callback f) {
    }

    public void onFragmentSaveInstanceState(BackStackRecord fm, Callback f,
                                            Bundle outState) {
    }

    public void onFragmentViewDestroyed(BackStackRecord fm, Callback f) {
    }

    public void onFragmentDestroyed(BackStackRecord fm, Callback f) {
    }
}
