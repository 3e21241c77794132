/*
 * Handles clicks on the age screen: one listener class is shared by several buttons, and the
 * action code given to the constructor tells them apart. Code 0 closes the activity. Code 1
 * empties the year, month and day fields and returns focus to the year. Any other code runs the
 * calculation. The calculation validates and parses the three fields and moves the activity's date
 * picker. It then either converts the selected date from Hijri to Gregorian and writes both ages
 * and both date labels itself, or hands off to the activity's Gregorian routine, and finally
 * reveals the result section.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dorroza.mgrabat.calcut_age;

import org.joda.time.DateMidnight;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * One instance per button: the action field is fixed at construction and picks the branch in
 * onClick, and the activity is the screen whose views it reads and writes.
 */
public final class AgeClickListener implements View.OnClickListener {
   public final int action;
   public final calcut_age activity;

   public AgeClickListener(calcut_age activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      int action = this.action;
      calcut_age activity = this.activity;
      // Every code other than 0 and 1 falls to the default branch, so any other number passed to
      // the constructor runs the calculation.
      switch (action) {
         case 0: {

            activity.finish();
            return;
         }
         case 1: {
            activity.year.setText("");
            activity.month.setText("");
            activity.day.setText("");
            // Focus goes back to the year field so that the next entry starts there.
            activity.year.requestFocus();
            return;
         }
         default:
            // Hide keyboard
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Both checks are needed: the service lookup can return null, and with no focused view
            // there is no window token to pass.
            if (inputMethodManager != null && activity.getCurrentFocus() != null) {
               inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }

            // Use trim() to remove accidental spaces from the input
            String yearStr = activity.year.getText().toString().trim();
            String monthStr = activity.month.getText().toString().trim();
            String dayStr = activity.day.getText().toString().trim();

            // Validation for empty fields
            if (yearStr.isEmpty()) {
               // Only the first empty field, checked in year, month, day order, gets an error
               // mark, and the click ends there; a later empty field is flagged only after this
               // one is filled and the button is clicked again.
               activity.year.setError(Html.fromHtml("<font color=\"#ffffff\">الرجاء ادخال تاريخ</font>", 0));
               return;
            } else if (monthStr.isEmpty()) {
               activity.month.setError(Html.fromHtml("<font color=\"#ffffff\">الرجاء ادخال تاريخ</font>", 0));
               return;
            } else if (dayStr.isEmpty()) {
               activity.day.setError(Html.fromHtml("<font color=\"#ffffff\">الرجاء ادخال تاريخ</font>", 0));
               return;
            }

            // Try to parse the numbers
            int inputHYear, inputHMonth, inputHDay;
            // If any of the three normalized parses fails, all three fields are parsed again from
            // the raw trimmed text, not from the normalized text.
            try {
               // 1. Parse after normalizing the digits
               inputHYear = Integer.parseInt(calcut_age.toWesternDigits(yearStr));
               inputHMonth = Integer.parseInt(calcut_age.toWesternDigits(monthStr));
               inputHDay = Integer.parseInt(calcut_age.toWesternDigits(dayStr));
            } catch (NumberFormatException e) {
               // 2. If that fails, parse using the default locale
               try {
                  // NumberFormat.parse reads the leading number and ignores what follows, so
                  // "1990a" gives 1990, and intValue() drops fractions, so "12.7" gives 12 where
                  // the decimal mark is a dot; ParseException comes only when a field does not
                  // start with a number.
                  NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                  inputHYear = format.parse(yearStr).intValue();
                  inputHMonth = format.parse(monthStr).intValue();
                  inputHDay = format.parse(dayStr).intValue();
               } catch (ParseException p) {
                  // 3. If all fail, show a message and stop processing.
                  Toast toast = Toast.makeText(activity.getApplicationContext(), "يرجى إدخال أرقام صحيحة (مثال: 1990)", Toast.LENGTH_LONG);
                  toast.show();
                  return;
               }
            }

            // Update the date picker only when the day and month are in range
            if (inputHDay >= 1 && inputHDay <= 31 && inputHMonth >= 1 && inputHMonth <= 12) {
               // The picker counts months from zero, so a user month of 3 becomes 2 here. The year
               // is not range checked, and a day of 31 passes for every month, so 2/31 gets
               // through the test above. Input outside those bounds ends the click with no
               // message, and the result section is left as it was.
               activity.datePicker.updateDate(inputHYear, inputHMonth - 1, inputHDay);

               // hijriSelected picks the branch: Hijri input is converted here, otherwise
               // calculateAge on the activity fills the results.
               if (activity.hijriSelected) {

                  try {

                     // These failure messages are written first so that they stay on screen if
                     // anything below throws; a complete run overwrites all three, the Hijri date
                     // label only when its month is 1 to 12.
                     activity.islamicAgeText.setText("هناك خطأ ما، تأكد أن أماكن وقيمة الأرقام صحيحة");
                     activity.currentAgeText.setText("أو ربما تم تجاوز حدود التاريخ");
                     activity.islamicDateText.setText("يبدأ التحويل بعام: 1/1/1 هـ");

                     // Area for Hijri <-> Gregorian transformation
                     DateMidnight selectedIso = activity.calendarDate.withChronology(
                             ISOChronology.getInstance(DateTimeZone.getDefault()));

                     // The selected fields are read as a Hijri date
                     int hijriYear = selectedIso.getYear();
                     // These fields come from activity.calendarDate after the conversion above,
                     // not from the parsed numbers, and they become the Hijri year, month and day.
                     int hijriMonth = selectedIso.getMonthOfYear();
                     int hijriDay = selectedIso.getDayOfMonth();
                     DateTimeZone zone = DateTimeZone.getDefault();
                     IslamicChronology.LeapYearPatternType leapYearPattern = IslamicChronology.LEAP_YEAR_16_BASED;
                     // The Hijri chronology is built from the default zone and LEAP_YEAR_16_BASED;
                     // the same pattern is reused for today's Hijri date below.
                     IslamicChronology hijriChronology = IslamicChronology.getInstance(zone, leapYearPattern);
                     DateMidnight hijriDate = new DateMidnight(hijriYear, hijriMonth, hijriDay, hijriChronology);

                     // Converting the Hijri date into the ISO chronology gives the
                     // Gregorian fields used for the Gregorian age, the weekday and the Gregorian
                     // label.
                     DateMidnight gregorianDate = hijriDate.withChronology(ISOChronology.getInstance(DateTimeZone.getDefault()));

                     // Result values in the Gregorian calendar, y, M, d
                     int gregorianYear = gregorianDate.getYear();
                     int gregorianMonth = gregorianDate.getMonthOfYear();
                     int gregorianDay = gregorianDate.getDayOfMonth();

                     // Day of the week (1 = Monday ... 7 = Sunday)
                     int weekDay = gregorianDate.getDayOfWeek();

                     LocalDate birth = new LocalDate(gregorianYear, gregorianMonth, gregorianDay);
                     LocalDate today = new LocalDate();

                     // Calculate the age
                     Period ageCalculator = new Period(birth, today, PeriodType.yearMonthDay());
                     // The period runs from the birth date to the no-argument LocalDate and is
                     // split into years, months and days.
                     TextView gregorianAgeView = activity.currentAgeText;
                     // Each part is read with getYears/getMonths/getDays, which give 0 when the
                     // period type has no such field. Number and unit are joined with no
                     // space: 25 years, 3 months and 10 days gives "25سنة، 3أشهر، 10يوم".
                     StringBuilder gregorianAge = new StringBuilder("").append(
                                     ageCalculator.getYears())
                             .append("سنة، ");
                     gregorianAgeView.setText(gregorianAge.append(ageCalculator.getMonths()).append("أشهر، ").append(ageCalculator.getDays()).append("يوم").toString());

                     // Today's date in the Hijri calendar
                     DateMidnight hijriToday = new DateMidnight().withChronology(ISOChronology.getInstance(DateTimeZone.getDefault()))
                             .withChronology(IslamicChronology.getInstance(DateTimeZone.getDefault(), leapYearPattern));

                     // Calculate the age in the Hijri calendar
                     Period hijriAgeCalculator = new Period(hijriDate, hijriToday, PeriodType.yearMonthDay());
                     // hijriToday goes through the ISO chronology and then into a Hijri
                     // chronology with the same zone and leap pattern as hijriDate, so both ends
                     // of the Hijri age use one calendar; its text is built the same way as the
                     // Gregorian age.
                     TextView hijriAgeView = activity.islamicAgeText;
                     StringBuilder hijriAge = new StringBuilder("").append(hijriAgeCalculator.getYears()).append("سنة، ");
                     hijriAgeView.setText(hijriAge.append(hijriAgeCalculator.getMonths()).append("أشهر، ").append(hijriAgeCalculator.getDays()).append("يوم").toString());

                     String weekdayName;
                     // The weekday name, with its trailing comma and space, prefixes both date
                     // labels below.
                     switch (weekDay) {
                        case 1:
                           weekdayName = "الإثنين، ";
                           break;
                        case 2:
                           weekdayName = "الثلاثاء، ";
                           break;
                        case 3:
                           weekdayName = "الأربعاء، ";
                           break;
                        case 4:
                           weekdayName = "الخميس، ";
                           break;
                        case 5:
                           weekdayName = "الجمعة، ";
                           break;
                        case 6:
                           weekdayName = "السبت، ";
                           break;
                        case 7:
                           weekdayName = "الأحد، ";
                           break;
                        default:
                           weekdayName = null;
                           break;
                     }

                     // Gregorian date text
                     switch (gregorianMonth) {
                        // Each case writes the weekday, the day, the Arabic month name, then the
                        // numeric date as year/month/day; a Monday, 5 March 1990 gives "الإثنين،
                        // 5آذار/مارس، (1990/3/5)". A month outside 1 to 12 leaves the label
                        // unchanged.
                        case 1:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "كانون الثاني/يناير، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 2:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "شباط/فبراير، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 3:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "آذار/مارس، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 4:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "نيسان/أبريل، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 5:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "أيار/مايو، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 6:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "حزيران/يونيو، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 7:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "تموز/يوليو، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 8:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "آب/أغسطس، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 9:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "أيلول/سبتمبر، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 10:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "تشرين الأول/أكتوبر، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 11:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "تشرين الثاني/نوفمبر، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        case 12:
                           activity.miladiDateText.setText(weekdayName + gregorianDay + "كانون الأول/ديسمبر، (" + gregorianYear + "/" + gregorianMonth + "/" + gregorianDay + ")");
                           break;
                        default:
                           break;
                     }

                     // Hijri date text
                     switch (hijriMonth) {
                        // Same layout for the Hijri label, using the Hijri day, month name and
                        // numbers, but with the weekday computed from the Gregorian date.
                        case 1:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "محرم، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 2:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "صفر، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 3:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "ربيع الأول، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 4:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "ربيع الثاني، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 5:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "جمادى الأول، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 6:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "جمادى الثاني، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 7:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "رجب، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 8:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "شعبان، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 9:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "رمضان، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 10:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "شوال، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 11:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "ذو القعدة، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        case 12:
                           activity.islamicDateText.setText(weekdayName + hijriDay + "ذو الحجة، (" + hijriYear + "/" + hijriMonth + "/" + hijriDay + ")");
                           break;
                        default:
                           break;
                     }

                  } catch (Exception e) {

                     // Any exception in the conversion or formatting is only printed; labels
                     // already set remain as they are, and the result section below is still
                     // shown.
                     e.printStackTrace();
                  }
               } else {
                  // After either branch, setVisibility(View.VISIBLE) shows the
                  // results, even after a caught exception; it is skipped only when the range
                  // check fails or an earlier return was taken.
                  activity.calculateAge();
               }

               // Show the result section
               activity.cardResults.setVisibility(View.VISIBLE);
            }
            break;
      }
   }
}
