package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.time.DayOfWeek;

/**
 * Both fields start as null until they are assigned.
 */
public final class StyledView extends StyledViewBase {
    public DayOfWeek colorScheme;
    public WeekDayFormatter itemStyle;

    public StyledView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
