/*
 * Sets the view's padding to the system bars' insets, replacing any earlier padding; kind is
 * stored but not read.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Edge-to-edge: pads the screen's root view by the system bars' insets (1 book screen). */
public class ViewPaddingListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public ViewPaddingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so the children still receive them.
        return insets;
    }
}
