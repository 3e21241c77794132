/*
 * Maps each pager position to a Hijri month with year*12+month arithmetic, and builds that month's
 * page as a vertical grid: a weekday header row, then day cells placed after the month's weekday
 * offset. The selected day is kept in one field. Changing it calls notifyDataSetChanged, and
 * because getItemPosition always answers POSITION_NONE, every live page is rebuilt with the new
 * highlight.
 */
package com.dorroza.mgrabat.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.time.DayOfWeek;
import java.time.chrono.HijrahDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;

import unnamed.HijriDay;

/** One page per Hijri month of AH 1300–1600 (the Umm al-Qura range): weekday row and day cells. */
public class HijriMonthAdapter extends PagerAdapter {
    /**
     * 301 years of 12 months each, so 3612 pages.
     */
    static final int FIRST_YEAR = 1300, MONTHS = (1600 - FIRST_YEAR + 1) * 12;
    public HijriDay selected;

    /** The first day of month number pos. */
    public HijriDay getItem(int pos) {
        return new HijriDay(FIRST_YEAR + pos / 12, pos % 12 + 1, 1);
    }

    public int indexOf(HijriDay day) {
        // Inverse of getItem: year 1445, month 9 gives 145 × 12 + 8 = 1748.
        return (day.year - FIRST_YEAR) * 12 + day.month - 1;
    }

    public void setDateSelected(HijriDay day, boolean select) {
        // Passing false clears the selection, whatever day is given.
        selected = select ? day : null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return MONTHS;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        HijriDay month = getItem(position);
        HijrahDate first = month.toHijrahDate();
        // DAY_OF_WEEK runs from Monday 1 to Sunday 7, so % 7 makes Sunday 0. A month that starts
        // on a Wednesday has lead 3, and its day 1 lands in cell 3.
        int lead = first.get(ChronoField.DAY_OF_WEEK) % 7, length = first.lengthOfMonth();
        LinearLayout page = new LinearLayout(context), row = null;
        page.setOrientation(LinearLayout.VERTICAL);
        page.setTag(month);
        // Each weight-1 row takes a seventh of the height however many rows the month needs.
        page.setWeightSum(7);
        // Cells -7..-1 are the weekday names (Sunday first), then blanks before day 1.
        for (int cell = -7; cell < lead + length; cell++) {
            // Rows begin at cells −7, 0, 7 and 14, so row is already set on the first pass.
            if ((cell + 7) % 7 == 0) {
                row = new LinearLayout(context);
                row.setWeightSum(7);
                page.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            if (cell < 0) {
                // Cell −7 is Sunday and −1 is Saturday.
                text.setText(DayOfWeek.SUNDAY.plus(cell + 7).getDisplayName(TextStyle.SHORT, MaterialHijriCalendarView.LOCALE));
            } else if (cell >= lead) {
                HijriDay day = new HijriDay(month.year, month.month, cell - lead + 1);
                text.setText(String.valueOf(day.day));
                text.setOnClickListener(v -> setDateSelected(day, true));
                if (day.equals(selected)) {
                    text.setBackgroundColor(0xFF16A34A);
                    text.setTextColor(Color.WHITE);
                }
            }
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        container.addView(page);
        return page;
    }
}
