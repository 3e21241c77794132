/*
 * Shows today's date in Hijri and Gregorian form and two calendar views, and highlights Gregorian
 * days whose Hijri date matches a fixed table of occasions. A day offset, the static
 * dateCorrection, moves the Gregorian date before each Hijri conversion. onCreate sets up the ads,
 * reads the offset from the launching intent, selects the shifted day in the Hijri view, fills the
 * text views, and installs the decorators, listeners and today's event text. getEventName maps one
 * Gregorian day to a table entry, and refreshEventDecorators calls it for every day of a month.
 * updateDateDisplays also writes the static offset, so the last writer decides what later lookups
 * use.
 */
package com.dorroza.mgrabat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dorroza.mgrabat.calendarview.MaterialHijriCalendarView;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import unnamed.AdsManager;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.CalendarSwitchListener;
import unnamed.ClickDispatcher;
import unnamed.DateFormats;
import unnamed.EventDecorator;
import unnamed.HijriDay;
import unnamed.MiladiCalendarListener;
import unnamed.MiladiDayDecorator;
import unnamed.BackPressedCallback;
import unnamed.Preconditions;

public class Calendar_Activity extends AppCompatActivity {
    /**
     * Days added to a Gregorian date before it becomes Hijri. For example, -1 makes the Hijri side
     * show the day before today. onCreate sets it from the intent and updateDateDisplays sets it
     * from preferences. getEventName reads it on every call, so a later write changes which days
     * get highlighted.
     */
    public static int dateCorrection = 0;

    // --- Ads fields ---
    public AdView googleAdView;
    public MaxAdView applovinMrecAdView;
    public MaxAdView applovinBannerAdView;
    public LinearLayout googleAdsContainer;
    public LinearLayout applovinAdsContainer;
    public AdsManager adsManager;

    public MaterialCalendarView miladiCalendarView;
    public TextView eventTextView;
    /**
     * Keys are the Hijri "month-day" with no zero padding, because getEventName builds them by
     * joining the two int fields with "-". A key written as "01-01" could never match. Days 12-11
     * to 12-13 share one text, so each of them is highlighted.
     */
    public final HashMap<String, String> eventNames = new HashMap<String, String>() {{
        put("1-1", "رأس السنة الهجرية على صاحبها افضل الصلاة والتسليم (شهر محرم)");
        put("1-10", "عاشوراء");
        put("3-1", "بداية شهر ربيع الأنور");
        put("3-12", "المولد النبوي الشريف");
        put("7-1", "بداية شهر رجب");
        put("7-27", "الإسراء والمعراج");
        put("8-15", "ليلة النصف من شعبان");
        put("9-1", "بداية شهر رمضان المبارك");
        put("10-1", "عيد الفطر السعيد تقبل الله صيامكم");
        put("12-1", "بداية شهر ذي الحجة (الأيام العشر)");
        put("12-9", "يوم عرفة");
        put("12-10", "عيد الأضحى");
        put("12-11", "أيام التشريق");
        put("12-12", "أيام التشريق");
        put("12-13", "أيام التشريق");
    }};

    /**
     * Keeps the event decorator that is currently installed so that refreshEventDecorators can
     * remove it before adding the next one. Without this, decorators from earlier months would
     * pile up on the calendar view.
     */
    public EventDecorator highlightDecorator;
    public MaterialHijriCalendarView calendarView_hijrii;

    /**
     * Fills three text views of another activity with today's dates. The offset comes from that
     * activity's private preferences under "correctionValue" and is also stored in the shared
     * static field. Only the Hijri text uses the corrected day. The weekday name and the Gregorian
     * text always use today's real date.
     */
    public static void updateDateDisplays(Activity_MainBook activity) {
        TextView hijriDateTextView = activity.findViewById(R.id.hijriDateTextView);
        TextView dayNameTextView = activity.findViewById(R.id.dayName);
        TextView miladiTextView = activity.findViewById(R.id.miladi);

        SharedPreferences settings = activity.getPreferences(Context.MODE_PRIVATE);
        dateCorrection = settings.getInt("correctionValue", 0);

        HijrahDate hijrahDate = HijrahDate.now();
        LocalDate hijrahGdate = LocalDate.now();

        // An offset of 0 leaves HijrahDate.now() as it is. Otherwise today plus the offset is
        // converted: with +2, the Hijri date two days ahead is shown.
        if (dateCorrection != 0) {
            LocalDate correctedDate = LocalDate.now().plusDays(dateCorrection);
            hijrahDate = HijrahDate.from(correctedDate);
        }

        Locale arabicLocale = new Locale("ar", "SA");
        Locale arabicLocaleSY = new Locale("ar", "SY");

        DateTimeFormatter hijriArabicFormatter = DateFormats.fullDateFormatter(
            new Locale("ar", "SA")
        );

        DateTimeFormatter formatterDayName = DateFormats.mainDayNameFormatter(
            new Locale("ar", "SA")
        );

        DateTimeFormatter formatterMiladiT = DateFormats.fullDateFormatter(arabicLocaleSY);
        DateTimeFormatter formatterMiladiD = DateFormats.mainMiladiSuffixFormatter(arabicLocale);

        String hijriText = hijrahDate.format(hijriArabicFormatter);
        String dayNameText = hijrahGdate.format(formatterDayName);

        String miladiSuffix = hijrahGdate.format(formatterMiladiD);
        // The Gregorian string is the full date (ar-SY formatter) followed by the suffix (ar-SA
        // formatter), joined with no separator.
        String miladi = hijrahGdate.format(formatterMiladiT) + miladiSuffix;

        hijriDateTextView.setText(hijriText);
        dayNameTextView.setText(dayNameText);
        miladiTextView.setText(miladi);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.calendar_activity);

        // The views are looked up before initialize and loadAds because loadAds receives all five
        // of them.
        adsManager = new AdsManager(this);
        googleAdsContainer = findViewById(R.id.google_ads);
        applovinAdsContainer = findViewById(R.id.applovin_ads);
        googleAdView = findViewById(R.id.adView);
        applovinMrecAdView = findViewById(R.id.adView_MREC);
        applovinBannerAdView = findViewById(R.id.adView_banner);

        adsManager.initialize();

        adsManager.loadAds(
            googleAdsContainer,
            applovinAdsContainer,
            googleAdView,
            applovinMrecAdView,
            applovinBannerAdView
        );

        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 4));

        Intent intent = getIntent();
        // A missing extra gives 0, so a launch with no correction clears any offset that
        // updateDateDisplays left in the static field.
        dateCorrection = intent.getIntExtra("correctionData", 0);

        // With an offset, the shifted day is marked selected through the view's adapter and the
        // view also moves to that date. Without one, setSelectedDate is given the current time.
        // Both branches make the Hijri view visible.
        if (dateCorrection != 0) {
            // Correction applied
            calendarView_hijrii = findViewById(R.id.calendarView_hjrii);
            calendarView_hijrii.setVisibility(View.VISIBLE);

            Calendar calendar = Calendar.getInstance();
            // Calendar.add with DATE also takes negative values: -1 moves to yesterday and crosses
            // month and year ends as needed.
            calendar.add(Calendar.DATE, dateCorrection);

            Date adjustedDate = calendar.getTime();

            HijriDay targetDay = HijriDay.from(adjustedDate);

            // If HijriDay.from gives null, only the selection is skipped. The view still moves to
            // the adjusted date.
            if (targetDay != null) {
                calendarView_hijrii.adapter.setDateSelected(targetDay, true);
            }

            calendarView_hijrii.setCurrentDate(adjustedDate);

        } else {
            // No correction
            calendarView_hijrii = findViewById(R.id.calendarView_hjrii);
            Date currentDate = Calendar.getInstance().getTime();
            calendarView_hijrii.setSelectedDate(currentDate);

            calendarView_hijrii.setVisibility(View.VISIBLE);
        }

        HijrahDate hijrahDate = null;
        LocalDate hijrahGdate = null;
        // The java.time values are built only on API 26 and above, and each later use sits behind
        // the same check. On older versions these variables stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hijrahDate = HijrahDate.now();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hijrahGdate = LocalDate.now();
        }

        // Only the Hijri date is recomputed from today plus the offset. hijrahGdate stays on the
        // real day, so the weekday name below ignores the correction.
        if (dateCorrection != 0) {
            LocalDate today = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                today = LocalDate.now();
            }
            LocalDate correctedDate = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                correctedDate = today.plusDays(dateCorrection);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hijrahDate = HijrahDate.from(correctedDate);
            }
        }

        TextView hijriOut = findViewById(R.id.hijriDateTextView);
        TextView dayNameOut = findViewById(R.id.dayName);
        DateTimeFormatter hijriArabicFormatter = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hijriArabicFormatter = DateFormats.hijriDateFormatter(new Locale("ar", "SA"));

        }
        // This step has to run after the formatter is built above, because it takes that formatter
        // as its input.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hijriArabicFormatter = DateFormats.withHijrahChronology(
                hijriArabicFormatter
            );

        }
        DateTimeFormatter formatterDayName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatterDayName = DateFormats.dayNameFormatter(new Locale("ar", "SA"));

        }
        String hijriText = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hijriText = hijrahDate.format(hijriArabicFormatter);
        }
        String dayNameText = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dayNameText = hijrahGdate.format(formatterDayName);
        }
        hijriOut.setText(hijriText);
        dayNameOut.setText(dayNameText);

        SwitchMaterial calendarSwitch = findViewById(R.id.switch_calendar);
        calendarSwitch.setOnClickListener(new CalendarSwitchListener(this, calendarSwitch));

        miladiCalendarView = findViewById(R.id.calendarView_miladi);
        eventTextView = findViewById(R.id.tv_event);

        miladiCalendarView.setTitleFormatter(new Preconditions(12));
        MiladiDayDecorator dayDecorator = new MiladiDayDecorator(this);
        // addDecorator redraws the days.
        miladiCalendarView.addDecorator(dayDecorator);

        // CalendarDay's month is 0-based, as refreshEventDecorators takes it.
        CalendarDay currentDate = miladiCalendarView.getCurrentDate();

        // Decorates the month shown on first display. Later months are handled through the
        // MiladiCalendarListener set below.
        refreshEventDecorators(currentDate.getYear(), currentDate.getMonth());

        // Month changes and date changes each get their own MiladiCalendarListener instance.
        miladiCalendarView.setOnMonthChangedListener(new MiladiCalendarListener(this));

        miladiCalendarView.setOnDateChangedListener(new MiladiCalendarListener(this));

        Calendar today = Calendar.getInstance();
        // Passes the real, uncorrected today, because getEventName adds dateCorrection itself.
        // Adding the offset here as well would apply it twice.
        String todayEvent = getEventName(today);
        eventTextView.setText(todayEvent);

        TextView dayName = findViewById(R.id.dayName_M);
        TextView miladiDateTextView = findViewById(R.id.miladiDateTextView);

        Locale arabicLocale = new Locale("ar", "SA");
        Locale arabicLocaleSY = new Locale("ar", "SY");
        DateTimeFormatter formatterMiladiName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatterMiladiName = DateFormats.dayNameFormatter(new Locale("ar", "SA"));

        }

        DateTimeFormatter formatterMiladiT = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatterMiladiT = DateFormats.miladiPrefixFormatter(arabicLocale);

        }
        DateTimeFormatter formatterMiladiD = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatterMiladiD = DateFormats.miladiSuffixFormatter(arabicLocaleSY);

        }

        String dayName_M = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dayName_M = hijrahGdate.format(formatterMiladiName);

        }

        String miladiD = null;
        String miladiT = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            miladiD = hijrahGdate.format(formatterMiladiD);
            miladiT = hijrahGdate.format(formatterMiladiT);

        }
        // The Gregorian line is the prefix (ar-SA) followed by the suffix (ar-SY), the reverse of
        // the locale order used in updateDateDisplays.
        String miladi = miladiT + miladiD;

        dayName.setText(dayName_M);
        miladiDateTextView.setText(miladi);

        Button btnOpenDialog = findViewById(R.id.dialog_miladi_calendar);
        btnOpenDialog.setOnClickListener(new ClickDispatcher(1, this));
    }

    /**
     * Converts the Calendar's 0-based month to 1-based, adds dateCorrection, converts to Hijri,
     * and looks up "month-day". For example, a Calendar on month 2 (March), day 5 with offset 1
     * becomes 6 March. If that day is Hijri 9/1, the key "9-1" is found. The result is "" below
     * API 26 or when there is no match, and callers test it with isEmpty.
     */
    public final String getEventName(Calendar calendar) {
        String event = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            HijrahDate hijrahDate = HijrahDate.from(
                LocalDate.of(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE)
                ).plusDays(dateCorrection)
            );

            String dateKey = hijrahDate.get(ChronoField.MONTH_OF_YEAR) + "-" + hijrahDate.get(ChronoField.DAY_OF_MONTH);

            if (eventNames.containsKey(dateKey)) {
                event = eventNames.get(dateKey);
            }
        }

        return event;
    }

    /**
     * The month is 0-based, as in Calendar and CalendarDay. The old decorator is removed, every
     * day of the month is checked through getEventName, and one new decorator marks the days that
     * matched. The set is rebuilt on each call, so days from the previous month never carry over.
     */
    public final void refreshEventDecorators(int year, int month) {
        if (highlightDecorator != null) {
            miladiCalendarView.removeDecorator(highlightDecorator);
        }
        HashSet<CalendarDay> eventDates = new HashSet<>();

        Calendar tempCalendar = Calendar.getInstance();
        // Sets day 1 before asking for the month's length. A leftover day such as 31 could
        // otherwise roll the lenient Calendar into the next month. The time of day has no effect,
        // because getEventName reads only year, month and date.
        tempCalendar.set(year, month, 1, 12, 0, 0);
        tempCalendar.set(Calendar.MILLISECOND, 0);

        // Counts the days of the given month, for example 29 for February in a leap year or 30 for
        // April.
        int maxDay = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int day = 1; day <= maxDay; day++) {
            tempCalendar.set(year, month, day, 12, 0, 0);
            tempCalendar.set(Calendar.MILLISECOND, 0);
            String eventName = getEventName(tempCalendar);

            if (!eventName.isEmpty()) {
                eventDates.add(CalendarDay.from(year, month, day));
            }
        }

        highlightDecorator = new EventDecorator(eventDates);
        miladiCalendarView.addDecorator(highlightDecorator);
    }
}
