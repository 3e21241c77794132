/*
 * Calendar day decorator: each CalendarDay in the given set gets a small dot span drawn under it.
 */
package unnamed;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashSet;

/** A dot under each day that has an event. */
public final class EventDecorator implements DayViewDecorator {
    /**
     * Stored as passed, not copied, so the caller's later changes to the set affect what
     * shouldDecorate matches.
     */
    public final HashSet<CalendarDay> dates;

    public EventDecorator(HashSet<CalendarDay> dates) {
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Radius 6 and an opaque colour (ARGB with alpha FF).
        view.addSpan(new DotSpan(6f, 0xFFDC2626));
    }
}
