/*
 * StyledViewBase subclass that adds public dayOfWeek and formatter fields, both null until set.
 * The constructor only forwards to StyledViewBase.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.time.DayOfWeek;

public final class WeekDayView extends StyledViewBase {
    public DayOfWeek dayOfWeek;
    public WeekDayFormatter formatter;

    public WeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
