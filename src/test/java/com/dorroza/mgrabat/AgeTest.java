/*
 * Drives the calcut_age activity under Robolectric with Joda-Time's clock fixed, so the computed
 * ages are the same on every run. Each test fills the year, month and day fields through confirm()
 * or taps controls directly. It then checks the result texts, field errors, toasts, dialogs or
 * finishing state. tearDown puts back the system clock so the fixed time doesn't leak into other
 * tests.
 */
package com.dorroza.mgrabat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingManager2;

@RunWith(RobolectricTestRunner.class)
public class AgeTest {
    private calcut_age a;

    @Before
    public void setUp() {
        // Set before the activity is built, so any time read during setup already sees the fixed
        // clock.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 6, 15, 12, 0).getMillis());
        // setup() takes the activity through create, start and resume, so its views exist for each
        // test.
        a = Robolectric.buildActivity(calcut_age.class).setup().get();
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Puts the three strings in raw, so tests can feed empty, out-of-range or non-numeric input,
     * and then presses confirm.
     */
    private void confirm(String y, String m, String d) {
        a.year.setText(y);
        a.month.setText(m);
        a.day.setText(d);
        a.findViewById(R.id.confirmButton).performClick();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gregorianBirthDateGivesBothAges() {
        confirm("1990", "3", "5");
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_results).getVisibility());
        // The Hijri age runs about a year ahead of the Gregorian age because Hijri years are about
        // eleven days shorter.
        assertEquals("34سنة، 3أشهر، 10يوم", text(R.id.d_current_age_text));
        assertEquals("35سنة، 4أشهر، 1يوم", text(R.id.islamic_age_text));
        // The birth day's weekday and Hijri date come with its numeric year/month/day form.
        assertEquals("الإثنين، 7شعبان، (1410/8/7)", text(R.id.islamic_date_text));
        assertEquals("الإثنين، 5آذار/مارس، (1990/3/5)", text(R.id.miladi_date_text));
    }

    @Test
    public void hijriBirthDateIsConverted() {
        // Switches input to the Hijri calendar before the date is entered.
        a.findViewById(R.id.radio_hijri).performClick();
        // The year is written in Arabic-Indic digits, which must parse like ASCII digits; the
        // assert below expects it as 1410.
        confirm("١٤١٠", "8", "10");
        // The birth date is three days after the Gregorian test's, so the Gregorian age is exactly
        // three days shorter.
        assertEquals("34سنة، 3أشهر، 7يوم", text(R.id.d_current_age_text));
        assertEquals("35سنة، 3أشهر، 28يوم", text(R.id.islamic_age_text));
        assertEquals("الخميس، 10شعبان، (1410/8/10)", text(R.id.islamic_date_text));
        assertEquals("الخميس، 8آذار/مارس، (1990/3/8)", text(R.id.miladi_date_text));
    }

    @Test
    public void invalidFieldGivesNoResult() {
        confirm("1990", "3", "");
        // An empty field is reported as an error on that EditText.
        assertEquals("الرجاء ادخال تاريخ", a.day.getError().toString());
        // Day 32, month 13 and a non-numeric month follow; only the latest toast is checked, and
        // the results card must still be GONE at the end.
        confirm("1990", "3", "32");
        confirm("1990", "13", "5");
        confirm("1990", "x", "5");
        assertEquals("يرجى إدخال أرقام صحيحة (مثال: 1990)", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.card_results).getVisibility());
    }

    @Test
    public void premiumLookAndSystemBack() {
        // A user without a subscription sees no VIP icon.
        assertEquals(View.GONE, a.findViewById(R.id.vip_icon).getVisibility());
        // System back must finish the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        // Saves an active subscription whose expiry is far in the future.
        BillingManager2.getInstance(a).state.saveSubscription("t", Long.MAX_VALUE / 2, "p", true);
        // A new activity is built, and the saved subscription must turn the VIP icon on for it.
        calcut_age paid = Robolectric.buildActivity(calcut_age.class).setup().get();
        assertEquals(View.VISIBLE, paid.findViewById(R.id.vip_icon).getVisibility());
    }

    @Test
    public void resetYearButtonsNoteAndBack() {
        a.year.setText("1990");
        a.findViewById(R.id.resetButton).performClick();
        // Reset empties the year and moves focus to it.
        assertEquals("", a.year.getText().toString());
        assertTrue(a.year.hasFocus());
        int year = a.datePicker.getYear();
        // Called directly with a null View; the date picker must move back 20 years.
        a.decreaseYear(null);
        assertEquals(year - 20, a.datePicker.getYear());
        a.note_diaog(null);
        Dialog note = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) note).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets pending main-looper work run before the check that the note dialog has closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!note.isShowing());
        // The layout's own back button must also finish the activity.
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
