/*
 * A plain View subclass that only passes its context and attributes on to View.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StyledViewBase extends View {
    public StyledViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
