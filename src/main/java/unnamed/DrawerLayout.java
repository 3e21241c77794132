/*
 * Extends the androidx DrawerLayout so that inflated children get DrawerParams. It adds a lookup
 * for the child whose horizontal gravity matches a requested side, after START and END are
 * resolved against the layout direction.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/** androidx DrawerLayout with the members its peek step reads: findDrawerWithGravity finds a drawer, childrenCanceledTouch marks the children's touch cancelled. */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public boolean childrenCanceledTouch;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View findDrawerWithGravity(int gravity) {
        // Resolving relative gravity first lets START match a LEFT child in left-to-right layouts
        // and a RIGHT child in right-to-left ones.
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cast relies on the child's params being DrawerLayout.LayoutParams, which
            // generateLayoutParams supplies for inflated children.
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == wanted) {
                return child;
            }
        }
        // No child sits on the requested side.
        return null;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DrawerParams(getContext(), attrs);
    }
}
