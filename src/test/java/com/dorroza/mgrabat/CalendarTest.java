/*
 * Robolectric tests for the calendar screen and for the date row on the book screen. The calendar
 * screen shows today's Hijri and Gregorian dates, pages a Hijri month view and can switch to a
 * Gregorian month view. Each calendar test starts the activity through launch, which passes a day
 * offset as the "correctionData" extra and then drains the main looper. The find helper walks the
 * view tree to pick a day cell to tap, and the tests then read the adapter's selected day or the
 * event label.
 */
package com.dorroza.mgrabat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HijriDay;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * The offset goes in as an int extra, so launch(1) makes the expected Hijri date the one for
     * tomorrow's Gregorian date.
     */
    private Calendar_Activity launch(int correction) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Calendar_Activity.class).putExtra("correctionData", correction);
        Calendar_Activity a = Robolectric.buildActivity(Calendar_Activity.class, i).setup().visible().get();
        // Runs work posted during setup so the date views hold their final text before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(Calendar_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown view under root that the test accepts. */
    private static View find(View root, Predicate<View> test) {
        // Searches depth-first, parent before children in child order, so the first match wins;
        // returns null when nothing matches, and nothing under a hidden parent matches because
        // isShown also checks ancestors.
        if (root.isShown() && test.test(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        return null;
    }

    @Test
    public void todaysDatesWithTheHijriOffset() {
        Calendar_Activity a = launch(1);
        LocalDate today = LocalDate.now();
        Locale ar = new Locale("ar", "SA");
        // With offset 1 the expected Hijri date comes from tomorrow, while the weekday and
        // Gregorian checks below still use today.
        HijrahDate hijri = HijrahDate.from(today.plusDays(1));
        // On this screen the Hijri text ends with a space and an era suffix, unlike the book
        // screen's row below.
        assertEquals(hijri.format(DateTimeFormatter.ofPattern("d MMMM yyyy", ar)) + " هـ", text(a, R.id.hijriDateTextView));
        assertEquals(today.getDayOfWeek().getDisplayName(TextStyle.FULL, ar), text(a, R.id.dayName));
        // Only the part before the first "/" is compared.
        assertEquals(today.format(DateTimeFormatter.ofPattern("d MMMM", ar)), text(a, R.id.miladiDateTextView).split("/")[0]);
        // The month view's selected day must also follow the shifted date.
        assertEquals(hijri, a.calendarView_hijrii.adapter.selected.toHijrahDate());
    }

    @Test
    public void bookScreenDateRowTakesItsStoredOffset() {
        // An activity's getPreferences file is named after its class, so writing "correctionValue"
        // to the "Activity_MainBook" file before launch stands as a saved offset of minus one day.
        RuntimeEnvironment.getApplication().getSharedPreferences("Activity_MainBook", Context.MODE_PRIVATE).edit().putInt("correctionValue", -1).commit();
        Activity_MainBook book = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
        String hijri = HijrahDate.from(LocalDate.now().minusDays(1)).format(DateTimeFormatter.ofPattern("d MMMM yyyy", new Locale("ar", "SA")));
        assertEquals(hijri, ((TextView) book.findViewById(R.id.hijriDateTextView)).getText().toString());
        assertTrue(((TextView) book.findViewById(R.id.miladi)).getText().toString().endsWith(" م"));
        assertEquals(LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, new Locale("ar", "SA")),
                ((TextView) book.findViewById(R.id.dayName)).getText().toString());
    }

    @Test
    public void hijriViewPagesAndSelectsATappedDay() {
        Calendar_Activity a = launch(0);
        HijriDay now = HijriDay.from(new Date());
        assertEquals(now.month, a.calendarView_hijrii.currentMonth.month);
        String title = a.calendarView_hijrii.titleChanger.title.getText().toString();
        a.calendarView_hijrii.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The modulo wraps the year end: month 12 becomes 1, and month 5 becomes 6.
        assertEquals(now.month % 12 + 1, a.calendarView_hijrii.currentMonth.month);
        assertNotEquals(title, a.calendarView_hijrii.titleChanger.title.getText().toString());

        HijriDay month = a.calendarView_hijrii.currentMonth;
        // findViewWithTag returns the pager page tagged with a HijriDay equal to the current
        // month, so only that page is searched for the cell showing 15.
        find(a.calendarView_hijrii.pager.findViewWithTag(month), v -> v instanceof TextView && "15".equals(((TextView) v).getText().toString())).performClick();
        assertEquals(new HijriDay(month.year, month.month, 15), a.calendarView_hijrii.adapter.selected);
    }

    @Test
    public void switchShowsGregorianMonthWhoseEventDayShowsItsName() {
        Calendar_Activity a = launch(1);
        a.findViewById(R.id.switch_calendar).performClick();
        assertEquals(View.VISIBLE, a.miladiCalendarView.getVisibility());
        assertEquals(View.GONE, a.calendarView_hijrii.getVisibility());

        a.miladiCalendarView.setCurrentDate(CalendarDay.from(2024, 3, 1)); // April 2024
        shadowOf(Looper.getMainLooper()).idle();
        // 1 Shawwal 1445 is 10 April 2024; with the offset of one day, 9 April.
        assertEquals(Collections.singleton(CalendarDay.from(2024, 3, 9)), a.highlightDecorator.dates);
        // The visible-rectangle check keeps only a cell that really lies on screen, so a shown
        // cell labelled 9 on a page outside the screen is not tapped.
        find(a.miladiCalendarView, v -> v instanceof CheckedTextView && "9".equals(((TextView) v).getText().toString()) && v.getGlobalVisibleRect(new Rect())).performClick();
        assertEquals("عيد الفطر السعيد تقبل الله صيامكم", text(a, R.id.tv_event));
    }

    @Test
    public void closeButtonAndBackFinish() {
        Calendar_Activity a = launch(0);
        // The close view finishes the activity; back on a second instance must finish it as well.
        a.findViewById(R.id.dialog_miladi_calendar).performClick();
        assertTrue(a.isFinishing());
        Calendar_Activity b = launch(0);
        b.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(b.isFinishing());
    }
}
