package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Both fields start as null until they are assigned.
 */
public final class StyledView extends StyledViewBase {
    public ColorScheme colorScheme;
    public CharSequenceFormatter itemStyle;

    public StyledView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
