/*
 * Builds the calendar in code: a top bar with the previous arrow, the title and the next arrow,
 * over a ViewPager fed by one HijriMonthAdapter. It opens on the current month. The arrows step
 * the pager one page with a smooth scroll. updateUi rewrites the title from currentMonth and
 * disables whichever arrow would leave the adapter's range.
 */
package com.dorroza.mgrabat.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Date;
import java.util.Locale;

import unnamed.CalendarPageSelectedListener;
import unnamed.HijriDay;

/** Hijri (Umm al-Qura) month view: title with previous/next arrows over a pager of month grids. */
public class MaterialHijriCalendarView extends LinearLayout {
    /**
     * Arabic (Saudi Arabia) locale shared by the weekday names and the title format.
     */
    static final Locale LOCALE = new Locale("ar", "SA");

    public final HijriMonthAdapter adapter = new HijriMonthAdapter();
    public final TitleChanger titleChanger;
    public HijriDay currentMonth;
    public final ViewPager pager;
    public final TextView previous, next;

    public MaterialHijriCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        // Kept left-to-right so ‹ stays on the left and › on the right, even under a right-to-left
        // layout.
        top.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        previous = arrow(context, "‹", -1);
        next = arrow(context, "›", 1);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        titleChanger = new TitleChanger(title);
        top.addView(previous);
        top.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(next);
        addView(top);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new CalendarPageSelectedListener(this, 1));
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        setCurrentDate(new Date());
    }

    private TextView arrow(Context context, String text, int step) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setTextSize(28);
        arrow.setPadding(32, 0, 32, 0);
        // The lambda reads the pager field only when clicked, so it works even though pager is
        // assigned after the arrows are built.
        arrow.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + step, true));
        return arrow;
    }

    public void updateUi() {
        // currentMonth must be set before this is called, because change dereferences it.
        titleChanger.change(currentMonth);
        previous.setEnabled(pager.getCurrentItem() > 0);
        next.setEnabled(pager.getCurrentItem() < adapter.getCount() - 1);
    }

    /** Pages to the month of the given day. */
    public void setCurrentDate(Date date) {
        pager.setCurrentItem(adapter.indexOf(HijriDay.from(date)), false);
    }

    /** Selects the given day alone. */
    public void setSelectedDate(Date date) {
        adapter.setDateSelected(HijriDay.from(date), true);
    }
}
