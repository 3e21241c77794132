package unnamed;

import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dorroza.mgrabat.Calendar_Activity;
import com.dorroza.mgrabat.calendarview.MaterialHijriCalendarView;

public final class CalendarPageSelectedListener implements PageSelectedListener {
    public final int kind;
    public final ViewGroup view;

    public CalendarPageSelectedListener(ViewGroup view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onPageSelected(int pos) {
        // kind 0 expects a MaterialCalendarView and any other value a MaterialHijriCalendarView. A
        // view that doesn't match kind fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                MaterialCalendarView view = (MaterialCalendarView) this.view;
                view.a.h = view.g;
                view.g = view.f.l.getItem(pos);
                view.d();
                CalendarDay calendarDay = view.g;
                OnDateChangedListener listener = view.o;
                // The listener is optional; without one, no decorators are refreshed.
                if (listener != null) {
                    ((CalendarDateListener) listener).activity.refreshEventDecorators(calendarDay.calendar.year, calendarDay.calendar.month - 1);
                    break;
                } else {
                    break;
                }
            default:
                MaterialHijriCalendarView view2 = (MaterialHijriCalendarView) this.view;
                // The previous month is saved before currentMonth is replaced, and only then is
                // the UI updated.
                view2.titleChanger.previousMonth = view2.currentMonth;
                view2.currentMonth = view2.adapter.getItem(pos);
                view2.updateUi();
                break;
        }
    }
}
