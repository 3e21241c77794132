/*
 * Formats a month's HijrahDate with the pattern "MMMM yyyy" in the calendar view's Arabic locale,
 * giving the month name and year, and sets that as the title text.
 */
package com.dorroza.mgrabat.calendarview;

import android.widget.TextView;

import java.time.format.DateTimeFormatter;

import unnamed.HijriDay;

/** Writes the Hijri month view's title, e.g. "رمضان 1445". */
public class TitleChanger {
    public HijriDay previousMonth;
    public final TextView title;

    TitleChanger(TextView title) {
        this.title = title;
    }

    public void change(HijriDay month) {
        title.setText(month.toHijrahDate().format(DateTimeFormatter.ofPattern("MMMM yyyy", MaterialHijriCalendarView.LOCALE)));
    }
}
