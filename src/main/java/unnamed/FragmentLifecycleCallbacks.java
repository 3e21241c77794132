/*
 * Every method is an empty hook that takes the fragment manager and the fragment, plus the
 * context, saved state, output bundle or view where relevant, so a subclass overrides only the
 * events it needs. The hooks come in pairs such as pre-attached and attached, pre-created and
 * created, and view created and view destroyed. Nothing here calls them or fixes their order.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Callbacks for listening to fragment state changes.
 */
public abstract class FragmentLifecycleCallbacks {

    public void onFragmentPreAttached(FragmentManager fm, Fragment f,
                                      Context context) {
    }

    public void onFragmentAttached(FragmentManager fm, Fragment f,
                                   Context context) {
    }

    public void onFragmentPreCreated(FragmentManager fm, Fragment f,
                                     Bundle savedInstanceState) {
    }

    public void onFragmentCreated(FragmentManager fm, Fragment f,
                                  Bundle savedInstanceState) {
    }

    /**
     * Marked deprecated and, like every other hook here, does nothing unless overridden.
     */
    @Deprecated
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f,
                                          Bundle savedInstanceState) {
    }

    public void onFragmentViewCreated(FragmentManager fm, Fragment f,
                                      View v, Bundle savedInstanceState) {
    }

    public void onFragmentStarted(FragmentManager fm, Fragment f) {
    }

    public void onFragmentResumed(FragmentManager fm, Fragment f) {
    }

    public void onFragmentPaused(FragmentManager fm, Fragment f) {
    }

    public void onFragmentStopped(FragmentManager fm, Fragment f) {
    }

    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f,
                                            Bundle outState) {
    }

    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
    }

    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
    }
}
