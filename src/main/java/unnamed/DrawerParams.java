package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/** A drawer child's layout params, with whether it is peeking. */
public class DrawerParams extends androidx.drawerlayout.widget.DrawerLayout.LayoutParams {
    public boolean isPeeking;

    public DrawerParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
