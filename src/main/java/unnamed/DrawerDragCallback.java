/*
 * Bundles what a drawer's drag handling needs: the DrawerLayout, the gravity it serves and a
 * DragHelper wrapping ViewDragHelper.
 */
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/** A drawer's drag callback: the drawer, its gravity and its drag helper. */
public class DrawerDragCallback {
    public DrawerLayout drawer;
    public int gravity;
    public DragHelper dragHelper;

    public static class DragHelper {
        public final ViewDragHelper helper;
        public final int edgeSize;

        public DragHelper(ViewDragHelper helper) {
            this.helper = helper;
            // Read once at construction, so later changes to the helper's edge size are not seen
            // here.
            this.edgeSize = helper.getEdgeSize();
        }

        public boolean smoothSlideViewTo(View child, int left, int top) {
            // True while the slide needs more animation frames, and false when the child is
            // already at the target.
            return helper.smoothSlideViewTo(child, left, top);
        }
    }
}
