/*
 * Wraps ViewGroup.MarginLayoutParams, adding only a constructor that passes width and height to
 * the superclass.
 */
package unnamed;

import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
    public MarginParams(int width, int height) {
        super(width, height);
    }
}
