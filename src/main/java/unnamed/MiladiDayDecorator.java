/*
 * Decorates only the day equal to CalendarDay.today(), adding a bold style and the calendar_today
 * colour resolved through the activity.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.dorroza.mgrabat.Calendar_Activity;
import com.dorroza.mgrabat.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/** Marks today in the Gregorian month view: bold, in the accent colour. */
public final class MiladiDayDecorator implements DayViewDecorator {
    public final Calendar_Activity activity;

    public MiladiDayDecorator(Calendar_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is read on every call, so a redraw after midnight moves the mark to the new day.
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // getColor resolves the colour resource through the activity's resources. Both spans go on
        // the same day cell.
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.calendar_today)));
    }
}
