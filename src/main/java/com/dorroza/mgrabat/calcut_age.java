/*
 * Age calculator screen. onCreate builds the layout, restyles it for premium users, starts ads,
 * and attaches key, text-change, radio, click and date listeners that each receive this activity.
 * The date picker starts at today and is capped there, while decreaseYear and increaseYear move it
 * twenty years per tap. calculateAge reads the calendarDate and dateValue fields and shows the
 * elapsed years, months and days twice: once from dateValue to today, and once from calendarDate
 * to today in the Islamic calendar. It also prints the chosen day as a weekday with month-named
 * dates. It writes error messages first, so any exception leaves them showing.
 */
package com.dorroza.mgrabat;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.PeriodType;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import androidx.appcompat.app.AppCompatActivity;
import org.joda.time.DateMidnight;
import unnamed.DateChangeListener;
import unnamed.AgeClickListener;
import unnamed.AgeKeyListener;
import org.joda.time.DurationFieldType;
import unnamed.AgeTextWatcher;
import unnamed.AgeCheckedListener;
import androidx.activity.EdgeToEdge;
import org.joda.time.chrono.IslamicChronology;
import org.joda.time.Period;
import unnamed.BackPressedCallback;
import unnamed.BillingManager2;
import unnamed.DialogCancelListener;
import unnamed.AdsManager;
import unnamed.PremiumState;
import org.joda.time.chrono.ISOChronology;

public class calcut_age extends AppCompatActivity {
    public boolean hijriSelected = false;
    public LinearLayout applovinAds;
    public LinearLayout googleAds;
    public AdsManager adsManager;
    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_VALUE;
    public AdView adView;
    public TextView currentAgeText;
    public TextView islamicDateText;
    public TextView islamicAgeText;
    public TextView miladiDateText;
    public DatePicker datePicker;
    public TextInputEditText year;
    public TextInputEditText month;
    public TextInputEditText day;
    public Button confirmButton;
    public Calendar calendar;
    /**
     * Today's date split into fields from calendar, in the zero-based month form that DatePicker
     * uses.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    /**
     * Start of the first age period in calculateAge, measured up to today's LocalDate.
     */
    public LocalDate dateValue;
    /**
     * Supplies the displayed day fields and weekday in calculateAge, and is also the start of the
     * Islamic age period. It must be set before calculateAge runs, because a null value throws
     * there and the error texts stay in place.
     */
    public DateMidnight calendarDate;
    public CardView cardResults;
    public MaxAdView mrecView;
    public MaxAdView bannerView;

    public void decreaseYear (View v) {
        // Keeps month and day and subtracts 20 from the year. For example, 2010-05-03 becomes
        // 1990-05-03.
        datePicker.updateDate(datePicker.getYear() - 20 , datePicker.getMonth() , datePicker.getDayOfMonth());



    }
    public void increaseYear (View v) {
        // The same shift forward, so 1990-05-03 becomes 2010-05-03. The maximum date set in
        // onCreate still limits how far forward the picker can go.
        datePicker.updateDate(datePicker.getYear() + 20 , datePicker.getMonth() , datePicker.getDayOfMonth());

    }


    public void note_diaog(View v) {
        // Builds a one-off note dialog. Html.fromHtml with flag 0 parses legacy HTML, giving a red
        // bold title and a black message, and the only button gets a DialogCancelListener.
        new AlertDialog.Builder(this)
                .setTitle(Html.fromHtml("<font color=\"#CD0000\"><b>ملاحظة:</b></font>", 0))
                .setMessage(Html.fromHtml("<font color=\"#000000\">يظهر العمر على الهجري أكبر من الميلادي، لأن السنة الهجرية 354 يوم بينما الميلادية 365 يوم، الفرق بين التقويمين حوالي 11 يوم في كل سنة، وكل 32 سنة فرق 1 سنة." , 0))
                .setPositiveButton("رجوع", new DialogCancelListener(5))
                .show();
    }




    /**
     * Maps both the Arabic-Indic digits and the Extended Arabic-Indic digits to ASCII 0–9 and
     * leaves every other character unchanged. For example, "١٩٩٠" becomes "1990" and "۲۵" becomes
     * "25". A null argument throws, because replace is called on it.
     */
    public static String toWesternDigits(String arabicStr) {
        String result = arabicStr.replace('١', '1').replace('٢', '2').replace('٣', '3').replace('٤', '4').replace('٥', '5').replace('٦', '6').replace('٧', '7').replace('٨', '8').replace('٩', '9').replace('٠', '0');
        result = result.replace('۱', '1').replace('۲', '2').replace('۳', '3').replace('۴', '4').replace('۵', '5').replace('۶', '6').replace('۷', '7').replace('۸', '8').replace('۹', '9').replace('۰', '0');
        return result;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.z_calcut_age);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 7));
        // The billing state is cast to PremiumState, and only premium users get the alternate
        // background, a black title and a visible VIP icon.
        if (((PremiumState) BillingManager2.getInstance(this).state).isPremium()) {
            LinearLayout fullBackLay = findViewById(R.id.lay_back);
            fullBackLay.setBackgroundResource(R.drawable.plan_status);
            TextView titleText = findViewById(R.id.titl_calcut);
            titleText.setTextColor(Color.parseColor("#000000"));
            ImageView vipIcon = findViewById(R.id.vip_icon);
            vipIcon.setVisibility(View.VISIBLE);
        }
        adsManager = new AdsManager(this);
        googleAds = findViewById(R.id.google_ads);
        applovinAds = findViewById(R.id.applovin_ads);
        adView = findViewById(R.id.adView);
        mrecView = findViewById(R.id.adView_MREC);
        bannerView = findViewById(R.id.adView_banner);
        // The ads manager is initialized before loadAds receives the five ad containers looked up
        // just above.
        adsManager.initialize();
        adsManager.loadAds(googleAds, applovinAds, adView, mrecView, bannerView);
        cardResults = findViewById(R.id.card_results);
        this.findViewById(R.id.back).setOnClickListener(new AgeClickListener(this, 0));
        this.calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January = 0), which is the form DatePicker.init and
        // updateDate expect.
        this.currentYear = this.calendar.get(Calendar.YEAR);
        this.currentMonth = this.calendar.get(Calendar.MONTH);
        this.currentDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.islamicAgeText = findViewById(R.id.islamic_age_text);
        this.islamicDateText = findViewById(R.id.islamic_date_text);
        this.currentAgeText = findViewById(R.id.d_current_age_text);
        this.miladiDateText = findViewById(R.id.miladi_date_text);
        this.currentYear = this.calendar.get(Calendar.YEAR);
        this.currentMonth = this.calendar.get(Calendar.MONTH);
        this.currentDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        Log.d("calender", String.valueOf(this.currentYear));
        Log.d("calender", String.valueOf(this.currentMonth));
        Log.d("calender", String.valueOf(this.currentDay));
        this.datePicker = findViewById(R.id.datePicker);
        // Using the current time as the maximum date stops the picker from selecting a future day.
        this.datePicker.setMaxDate(new Date().getTime());
        this.confirmButton = findViewById(R.id.confirmButton);
        this.year = findViewById(R.id.year);
        this.month = findViewById(R.id.month);
        this.day = findViewById(R.id.day);
        findViewById(R.id.resetButton).setOnClickListener(new AgeClickListener(this, 1));
        // The year field gets focus first. The key listeners use indices 0, 1 and 2 for year,
        // month and day, and the text watchers are attached to day (0) and month (1).
        this.year.requestFocus();
        this.year.setOnKeyListener(new AgeKeyListener(this, 0));
        this.month.setOnKeyListener(new AgeKeyListener(this, 1));
        this.day.setOnKeyListener(new AgeKeyListener(this, 2));
        this.day.addTextChangedListener(new AgeTextWatcher(this, 0));
        this.month.addTextChangedListener(new AgeTextWatcher(this, 1));
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new AgeCheckedListener(this));
        confirmButton.setOnClickListener(new AgeClickListener(this, 2));
        // init sets the picker to today and attaches the DateChangeListener in one call. It runs
        // last, after every other view and listener has been set up.
        this.datePicker.init(this.currentYear, this.currentMonth, this.currentDay, new DateChangeListener(this));
    }
    public final void calculateAge() {
        try {
            // These three texts are placeholders for failure. Each one is overwritten only if the
            // code below reaches it, so an exception part way through leaves the remaining error
            // texts visible.
            this.islamicAgeText.setText("هناك خطأ ما، تأكد أن أماكن وقيمة الأرقام صحيحة");
            this.currentAgeText.setText("أو ربما تم تجاوز حدود التاريخ");
            this.islamicDateText.setText("يبدأ التحويل بعام: 622/7/19 م");
            // These are read in whatever chronology calendarDate carries. The month switch below
            // assumes values from 1 to 12.
            int hijriYear = this.calendarDate.getYear();
            int hijriMonth = this.calendarDate.getMonthOfYear();
            int hijriDay = this.calendarDate.getDayOfMonth();
            // Joda numbers weekdays from Monday (1) to Sunday (7), and the switch below maps each
            // number to its Arabic name followed by a comma.
            int dayOfWeek = this.calendarDate.getChronology().dayOfWeek().get(this.calendarDate.getMillis());
            Log.d("datevalues", "" + hijriYear + hijriMonth + hijriDay);
            String weekdayPrefix = null;
            switch (dayOfWeek) {
                case 1: {
                    weekdayPrefix = "الإثنين، ";
                    break;
                }
                case 2: {
                    weekdayPrefix = "الثلاثاء، ";
                    break;
                }
                case 3: {
                    weekdayPrefix = "الأربعاء، ";
                    break;
                }
                case 4: {
                    weekdayPrefix = "الخميس، ";
                    break;
                }
                case 5: {
                    weekdayPrefix = "الجمعة، ";
                    break;
                }
                case 6: {
                    weekdayPrefix = "السبت، ";
                    break;
                }
                case 7: {
                    weekdayPrefix = "الأحد، ";
                }
            }
            DateMidnight hijriToday = new DateMidnight();
            // Today at midnight in the default time zone, moved onto the Islamic chronology that
            // uses the 16-based leap-year pattern, so its year, month and day follow the Hijri
            // calendar.
            hijriToday = hijriToday.withChronology(IslamicChronology.getInstance(DateTimeZone.getDefault(), IslamicChronology.LEAP_YEAR_16_BASED));
            hijriToday.getYear();
            hijriToday.getMonthOfYear();
            hijriToday.getDayOfMonth();
            LocalDate today = new LocalDate();
            // Period from this.dateValue to a new LocalDate, split into years, months and days.
            Period currentAge = new Period(this.dateValue, today, PeriodType.yearMonthDay());
            // For example, dateValue 2000-03-15 and today 2024-05-10 give 24 years, then 1 month
            // to 2024-04-15, then 25 days to 2024-05-10. The text becomes "24سنة، 1أشهر، 25يوم".
            StringBuilder builder = new StringBuilder("");
            // indexOf gives each field's position in the period. -1 means the period type lacks that
            // field, and it is shown as 0.
            int value = currentAge.getPeriodType().indexOf(DurationFieldType.years());
            if (value == -1) {
                value = 0;
            }
            else {
                value = currentAge.getValue(value);
            }
            builder = builder.append(value).append("سنة، ");
            value = currentAge.getPeriodType().indexOf(DurationFieldType.months());
            if (value == -1) {
                value = 0;
            }
            else {
                value = currentAge.getValue(value);
            }
            builder = builder.append(value).append("أشهر، ");
            value = currentAge.getPeriodType().indexOf(DurationFieldType.days());
            if (value == -1) {
                value = 0;
            }
            else {
                value = currentAge.getValue(value);
            }
            this.currentAgeText.setText(builder.append(value).append("يوم").toString());
            // Between two instants, Joda measures the period in the start instant's chronology,
            // here calendarDate's, and ends at today's Hijri midnight. The counts therefore differ
            // from the Gregorian age above.
            Period islamicAge = new Period(this.calendarDate, hijriToday, PeriodType.yearMonthDay());
            value = islamicAge.getPeriodType().indexOf(DurationFieldType.years());
            if (value == -1) {
                value = 0;
            }
            else {
                value = islamicAge.getValue(value);
            }
            // Built in the same years, months, days format as the Gregorian age.
            StringBuilder islamicBuilder = new StringBuilder("").append(value).append("سنة، ");
            value = islamicAge.getPeriodType().indexOf(DurationFieldType.months());
            if (value == -1) {
                value = 0;
            }
            else {
                value = islamicAge.getValue(value);
            }
            islamicBuilder = islamicBuilder.append(value).append("أشهر، ");
            value = islamicAge.getPeriodType().indexOf(DurationFieldType.days());
            if (value == -1) {
                value = 0;
            }
            else {
                value = islamicAge.getValue(value);
            }
            String islamicAgeString = islamicBuilder.append(value).append("يوم").toString();
            Log.d("islamicage", islamicAgeString);
            this.islamicAgeText.setText(islamicAgeString);
            // hijriMonth is 1-based, running from Muharram (1) to Dhu al-Hijjah (12). Any other value
            // leaves the error text in islamicDateText. For example, 1445/9/1 produces weekday +
            // "1رمضان، (1445/9/1)".
            switch(hijriMonth) {
                case 0x1: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "محرم، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0x2: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "صفر، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0x3: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "ربيع الأول، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0x4: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "ربيع الثاني، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0x5: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "جمادى الأول، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0x6: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "جمادى الثاني، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0x7: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "رجب، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0x8: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "شعبان، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0x9: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "رمضان، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0xA: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "شوال، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0xB: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "ذو القعدة، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
                case 0xC: {
                    this.islamicDateText.setText(weekdayPrefix + hijriDay + "ذو الحجة، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                    break;
                }
            }

            // The same instant in the Gregorian calendar. Here months are 1-based, unlike
            // java.util.Calendar. For example, gregorianMonth = 3 selects March.
            DateMidnight gregorianDate = this.calendarDate.withChronology(ISOChronology.getInstance(DateTimeZone.getDefault()));
            int gregorianYear = gregorianDate.getYear();
            int gregorianMonth = gregorianDate.getMonthOfYear();
            int gregorianDay = gregorianDate.getDayOfMonth();
            // Each case pairs the Levantine and Egyptian month names. For example, 2024-03-09
            // produces the weekday, then "9آذار/مارس، (2024/3/9)".
            switch(gregorianMonth) {
                case 0x1: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "كانون الثاني/يناير، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0x2: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "شباط/فبراير، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0x3: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "آذار/مارس، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0x4: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "نيسان/أبريل، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0x5: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "أيار/مايو، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0x6: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "حزيران/يونيو، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0x7: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "تموز/يوليو، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0x8: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "آب/أغسطس، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0x9: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "أيلول/سبتمبر، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0xA: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "تشرين الأول/أكتوبر، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0xB: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "تشرين الثاني/نوفمبر، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
                case 0xC: {
                    this.miladiDateText.setText(weekdayPrefix + gregorianDay + "كانون الأول/ديسمبر، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                    break;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    static {
        DEFAULT_VALUE = 0;
    }


}
