package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Ends a view's transition in its container, then tells the callback. */
public class TransitionEndAction {
    public ViewGroup container;
    public View view;
    public Completion callback;

    public interface Completion {
        void complete();
    }
}
