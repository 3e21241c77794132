/*
 * A minimal fragment holding its manager, context and arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/** A fragment: its child manager, context and arguments. */
public class Fragment {
    public FragmentManager manager;
    public Context context;
    public Bundle arguments;

    public FragmentManager getManager() {
        return manager;
    }

    /**
     * Throws IllegalStateException until context is set; getManager, by contrast, may return null.
     */
    public final Context requireContext() {
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }
}
