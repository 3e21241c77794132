/*
 * Holds one view, fixed when the holder is built.
 */
package unnamed;

import android.view.View;

public final class AnimatedViewHolder {
    public final View view;

    public AnimatedViewHolder(View view) {
        this.view = view;
    }
}
