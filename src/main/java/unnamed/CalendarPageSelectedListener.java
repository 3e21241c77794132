package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dorroza.mgrabat.calendarview.MaterialHijriCalendarView;

public final class CalendarPageSelectedListener extends ViewPager.SimpleOnPageChangeListener {
    public final int kind;
    public final ViewGroup view;

    public CalendarPageSelectedListener(ViewGroup view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onPageSelected(int pos) {
        // kind 0 (the Gregorian view's own pager listener) is inside material-calendarview 1.4.3,
        // which calls the OnMonthChangedListener itself; any kind here expects a
        // MaterialHijriCalendarView.
        switch (this.kind) {
            default:
                MaterialHijriCalendarView calendarView = (MaterialHijriCalendarView) this.view;
                // The previous month is saved before currentMonth is replaced, and only then is
                // the UI updated.
                calendarView.titleChanger.previousMonth = calendarView.currentMonth;
                calendarView.currentMonth = calendarView.adapter.getItem(pos);
                calendarView.updateUi();
                break;
        }
    }
}
