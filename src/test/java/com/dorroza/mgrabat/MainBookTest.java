/*
 * Robolectric tests for the book's main screen. That screen lists index titles, search results or
 * bookmarks in one list, tracks which list it shows in the application's startPageId, and opens
 * pages in the web view activity with a "page_id" extra. Each test calls start, which keeps the
 * activity in the book field that the other helpers read. Most helpers click or fire a callback
 * and then drain the main looper, so later assertions see the result. Popup menus, dialogs, toasts
 * and started intents are read back through Robolectric shadows. Saved settings are checked in the
 * "user_preferences" and other preference files.
 */
package com.dorroza.mgrabat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.ads.MaxAdView;
import com.dorroza.mgrabat.Billing.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.BannerLoadListener;
import unnamed.LoadError;

@RunWith(RobolectricTestRunner.class)
public class MainBookTest {
    private GlobalVar app;
    private Activity_MainBook book;

    @Before
    public void setUp() {
        // The application object is the app's GlobalVar, which holds startPageId, searchQuery and
        // the last read page shared with the activity.
        app = (GlobalVar) RuntimeEnvironment.getApplication();
    }

    private Activity_MainBook start() {
        // Keeps the built activity in book; every helper below reads it, so start must come first
        // in each test.
        return book = Robolectric.buildActivity(Activity_MainBook.class).setup().visible().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tap(int id) {
        book.findViewById(id).performClick();
        idle(0);
    }

    private SharedPreferences prefs() {
        return book.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    }

    private int count() {
        return book.list_view_main.getAdapter().getCount();
    }

    private TextView row(int i) {
        // Lets the list lay out before a child is read, since rows are created during layout.
        idle(100);
        return (TextView) book.list_view_main.getChildAt(i);
    }

    private String title() {
        return book.textView_Title.getText().toString();
    }

    /**
     * Each call consumes the next queued started intent, so a second call returns a later one or
     * null.
     */
    private Intent next() {
        return shadowOf(book).getNextStartedActivity();
    }

    private void assertOpens(Class<?> cls, String pageId) {
        Intent i = next();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Passing null skips the page check for screens that take no page.
        if (pageId != null) assertEquals(pageId, i.getStringExtra("page_id"));
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private void menu(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the item found by id, so no menu has to be
        // drawn.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle(0);
    }

    private static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        idle(0);
    }

    private void search(String query) {
        book.main_editTextSearch.setText(query);
        // The text alone does nothing; the search runs on the keyboard's search action.
        book.main_editTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(0);
    }

    private int markerRows() {
        // try-with-resources closes the cursor after its row count is read.
        try (Cursor c = book.databaseHelper.getReadableDatabase().rawQuery("select * from Marker", null)) {
            return c.getCount();
        }
    }

    // ---- start-up, index, last read page, search, bookmarks, back and help ----

    @Test
    public void startShowsIndexButtonsDateRowAndChannel() {
        start();
        assertEquals(book.getString(R.string.index), title());
        // The index holds three titles, and the button row is visible for a fresh install.
        assertEquals(3, count());
        assertEquals("المقدمة", row(0).getText().toString());
        assertEquals(View.VISIBLE, book.layButs.getVisibility());
        // The subscription icon stays hidden when no subscription is saved.
        assertEquals(View.GONE, book.findViewById(R.id.vip_icon).getVisibility());
        assertFalse(book.hijriDate.getText().toString().isEmpty());
        // Starting the screen also creates the notification channel "channel_id".
        assertNotNull(book.getSystemService(NotificationManager.class).getNotificationChannel("channel_id"));
    }

    @Test
    public void startAppliesSavedThemeButtonRowAndFontSize() {
        app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("isNightModeEnabledMain", true).putBoolean("isVisible", true).putFloat("font_size", 30f).commit();
        start();
        // Night mode gives a black background with white list text.
        assertEquals(Color.BLACK, ((ColorDrawable) book.main_linear.getBackground()).getColor());
        assertEquals(View.GONE, book.layButs.getVisibility());
        assertEquals(Color.WHITE, row(0).getCurrentTextColor());
        assertEquals(30f, book.fontSize, 0);
    }

    @Test
    public void mainTitleListsItsItemsAndItemOpensItsPage() {
        start();
        row(1).performClick();
        // A main title replaces the list with its two items and sets startPageId to its sub-index.
        assertEquals("Sup_index", app.startPageId);
        assertEquals("الباب الأول", title());
        assertEquals(2, count());
        assertEquals("الفَصْلُ الأول", row(0).getText().toString());
        row(1).performClick();
        // A sub-item opens the web view at its page, here "4".
        assertOpens(Activity_WebView.class, "4");
        tap(R.id.but_index);
        assertEquals("index", app.startPageId);
        assertEquals(3, count());
    }

    @Test
    public void lastReadOpensSavedPageOrSaysNone() {
        start();
        tap(R.id.but_last);
        // With no saved page nothing starts and a toast says so; after saveLastReadPageId the same
        // button opens that page.
        assertNull(next());
        assertEquals("لا يوجد صفحة تمت قراءتها مؤخراً", ShadowToast.getTextOfLatestToast());
        app.saveLastReadPageId("5");
        tap(R.id.but_last);
        assertOpens(Activity_WebView.class, "5");
    }

    @Test
    public void searchListsMatchingItemsWithCountsAndRedMatches() {
        start();
        tap(R.id.but_serch);
        assertEquals(View.VISIBLE, book.findViewById(R.id.main_search_lay).getVisibility());
        search("الفصل");
        assertEquals("search", app.startPageId);
        assertEquals(3, count());
        // The title reports both the number of matching titles and the number of matching words.
        assertEquals("مجموع العناوين المطابقة للبحث: 3   |   مجموع الكلمات المطابقة: 3", title());
        Spanned text = (Spanned) row(1).getText();
        assertEquals("الباب الأول | الفصل الثاني", text.toString());
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        // The red span starts after the parent title and separator: 11 characters for the first
        // part plus 3 for " | " gives 14.
        assertEquals(14, text.getSpanStart(red));
        row(1).performClick();
        assertOpens(Activity_WebView.class, "4");
        search("لا شيء");
        assertEquals("لا توجد نتائج مطابقة للبحث", title());
        // A query with no match empties the list; closing search brings back the three index
        // titles.
        assertEquals(0, count());
        tap(R.id.search_close);
        assertEquals(View.GONE, book.findViewById(R.id.main_search_lay).getVisibility());
        assertEquals(3, count());
    }

    @Test
    public void searchIgnoresCaseAndArabicMarks() {
        start();
        // A query written with vowel marks finds the same three titles as the plain query.
        assertEquals(3, book.xmlDataHelper.search("الفَصْل").size());
        app.searchQuery = "Ab";
        // highlightMatches returns the number of matches it colours; case is ignored, so "Ab"
        // matches both "aB" and "AB".
        assertEquals(2, book.highlightMatches(new TextView(book), "aB xx AB"));
        app.searchQuery = "الفَصْل";
        assertEquals(1, book.highlightMatches(new TextView(book), "الفصل الأول"));
        // Marks before the match: the red span covers the original word, marks included.
        app.searchQuery = "الاول";
        TextView view = new TextView(book);
        assertEquals(1, book.highlightMatches(view, "الفَصْل الأَوَّل"));
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("الأَوَّل", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());
        app.searchQuery = "ّ";
        // A query made only of a mark finds nothing, just like a null query.
        assertEquals(0, book.highlightMatches(new TextView(book), "الفصل الأول"));
        app.searchQuery = null;
        assertEquals(0, book.highlightMatches(new TextView(book), "الفصل الأول"));
    }

    @Test
    public void bookmarksListRenameDeleteAndOpen() {
        start();
        // The third argument is the page a bookmark opens, which the last click below checks with
        // "6".
        book.databaseHelper.addMarker("m1", "s1", "2");
        book.databaseHelper.addMarker("m2", "s2", "6");
        tap(R.id.but_marker);
        assertEquals(View.VISIBLE, book.findViewById(R.id.card_cler_mark_fav).getVisibility());
        assertEquals(2, count());
        row(0).performLongClick();
        menu(R.id.action_rename);
        AlertDialog rename = (AlertDialog) dialog();
        // The rename dialog's custom view holds the name field as its first child, filled with the
        // current name.
        EditText field = (EditText) ((ViewGroup) rename.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("m1", field.getText().toString());
        rename.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the neutral button, a positive click still leaves the dialog open; only once a new
        // name is typed does it close and rename the row.
        assertTrue(rename.isShowing());
        field.setText("كتابي");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(rename.isShowing());
        assertEquals("كتابي", row(0).getText().toString());
        row(0).performLongClick();
        // Deleting the first bookmark leaves only "m2".
        menu(R.id.action_delete);
        assertEquals(1, count());
        assertEquals("m2", row(0).getText().toString());
        row(0).performClick();
        assertOpens(Activity_WebView.class, "6");
    }

    @Test
    public void clearAllBookmarksAndEmptyListGoesBackToIndex() {
        start();
        book.databaseHelper.addMarker("m1", "s1", "2");
        tap(R.id.but_marker);
        tap(R.id.cler_mark_fav);
        press((AlertDialog) dialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming the clear dialog empties the Marker table and returns the list to the index.
        assertEquals(0, markerRows());
        assertTrue(ShadowToast.showedToast("تمت إزالة كل العناوين والعلامات من جميع الصفحات"));
        assertEquals("index", app.startPageId);
        tap(R.id.but_marker);
        // With no bookmarks the bookmark button only shows a toast, stays on the index and keeps
        // the clear card hidden.
        assertEquals("لا يوجد علامات مرجعية", ShadowToast.getTextOfLatestToast());
        assertEquals("index", app.startPageId);
        assertEquals(View.GONE, book.findViewById(R.id.card_cler_mark_fav).getVisibility());
        assertEquals(3, count());
    }

    @Test
    public void backStepsToIndexThenLeavesOrAsksSubscriber() {
        start();
        row(0).performClick();
        tap(R.id.but_back);
        // Back from a sub-index returns to the index.
        assertEquals("index", app.startPageId);
        assertEquals(3, count());
        book.databaseHelper.addMarker("m1", "s1", "2");
        tap(R.id.but_marker);
        // Back from the bookmark list also returns to the index rather than leaving.
        book.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("index", app.startPageId);
        app.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_subscribed", true).putLong("expiry_time", Long.MAX_VALUE).commit();
        book.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = dialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.dialog_cancel).performClick();
        // Cancel closes the dialog without finishing the activity; the exit button finishes it.
        assertFalse(exit.isShowing());
        assertFalse(book.isFinishing());
        book.getOnBackPressedDispatcher().onBackPressed();
        dialog().findViewById(R.id.dialog_exit).performClick();
        assertTrue(book.isFinishing());
    }

    @Test
    public void backAtIndexLeavesForNonSubscriber() {
        start();
        // Without a saved subscription, back at the index finishes the activity at once.
        book.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(book.isFinishing());
    }

    @Test
    public void helpShowsHelpTextAndVipIconOpensSubscription() {
        start();
        tap(R.id.but_help);
        TextView message = dialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("الفهرس:"));
        tap(R.id.vip_icon);
        assertOpens(SubscriptionActivity.class, null);
    }

    // ---- options menu and the dialogs and screens of the bottom buttons ----

    @Test
    public void optionsMenuNightModeButtonsResetAndLinks() {
        start();
        tap(R.id.but_option);
        // The options popup holds 15 items.
        assertEquals(15, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        menu(R.id.enable_night_mode);
        assertTrue(prefs().getBoolean("isNightModeEnabledMain", false));
        assertEquals(Color.WHITE, row(0).getCurrentTextColor());
        menu(R.id.hidd_first_butn);
        // The hide item hides the button row and stores "isVisible" as true.
        assertEquals(View.GONE, book.layButs.getVisibility());
        assertTrue(prefs().getBoolean("isVisible", false));
        menu(R.id.default_menu);
        // The default item turns night mode off and stores black as the font colour, so rows turn
        // black again.
        assertFalse(prefs().getBoolean("isNightModeEnabledMain", true));
        assertEquals("#000000", prefs().getString("font_color", null));
        assertEquals(Color.BLACK, row(0).getCurrentTextColor());
        menu(R.id.vip);
        assertOpens(SubscriptionActivity.class, null);
        menu(R.id.about_men);
        assertOpens(Activity_About.class, null);
        menu(R.id.my_telegram);
        // The channel item starts a view intent for the channel's web address.
        assertEquals("https://t.me/example_channel", next().getDataString());
    }

    @Test
    public void hijriOffsetIsSavedAndShown() {
        start();
        String before = book.hijriDate.getText().toString();
        tap(R.id.but_option);
        menu(R.id.correctHijri);
        AlertDialog d = (AlertDialog) dialog();
        // The offset dialog's custom view holds the number field as its first child.
        EditText field = (EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        field.setText("1");
        press(d, DialogInterface.BUTTON_POSITIVE);
        // The value is stored under "correctionValue" in the activity's own preference file, and
        // the date row is redrawn with it.
        assertEquals(1, book.getPreferences(Context.MODE_PRIVATE).getInt("correctionValue", 0));
        assertFalse(before.equals(book.hijriDate.getText().toString()));
    }

    @Test
    public void fontDialogSavesFontSizeAndPickedColours() {
        start();
        tap(R.id.but_option);
        menu(R.id.font_main);
        Dialog fonts = dialog();
        ((ViewGroup) fonts.findViewById(R.id.font_list)).getChildAt(0).performClick();
        // Picking the first font in the list stores its asset path.
        assertEquals("fontmain/font2.arc", prefs().getString("font_path", null));
        fonts.findViewById(R.id.font_plus).performClick();
        // Each size button moves the saved size by one point: 25 after plus, back to 24 after
        // minus.
        assertEquals(25f, prefs().getFloat("font_size", 0), 0);
        fonts.findViewById(R.id.font_color).performClick();
        press((AlertDialog) dialog(), DialogInterface.BUTTON_POSITIVE);
        String color = prefs().getString("font_color", null);
        assertTrue(color.startsWith("#"));
        // Accepting the colour picker saves a "#" colour string that also becomes the screen's
        // current font colour.
        assertEquals(color, book.fontColor);
        fonts.findViewById(R.id.border_color).performClick();
        press((AlertDialog) dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().getString("border_color", "").startsWith("#"));
        fonts.findViewById(R.id.font_minus).performClick();
        assertEquals(24f, prefs().getFloat("font_size", 0), 0);
    }

    @Test
    public void tasbihCountsTimesResetsPausesAndStopsOnClose() {
        start();
        tap(R.id.but_tasbih);
        Dialog d = dialog();
        TextView numbers = d.findViewById(R.id.numbers), total = d.findViewById(R.id.total), timer = d.findViewById(R.id.timer);
        d.findViewById(R.id.add_nmbr).performClick();
        d.findViewById(R.id.add_nmbr).performClick();
        // Each tap adds one to the visible count and to the total saved in "tasbih_prefs".
        assertEquals("2", numbers.getText().toString());
        SharedPreferences tp = book.getSharedPreferences("tasbih_prefs", Context.MODE_PRIVATE);
        assertEquals(2, tp.getInt("tasbih_number_Total", 0));
        idle(3000);
        // The timer counts whole seconds: 3000 ms shows 00:03, a 2000 ms pause adds nothing, and
        // 1000 ms after resuming shows 00:04.
        assertEquals("00:03", timer.getText().toString());
        d.findViewById(R.id.tsbih_time_puse).performClick();
        idle(2000);
        assertEquals("00:03", timer.getText().toString());
        d.findViewById(R.id.tsbih_time_puse).performClick();
        idle(1000);
        assertEquals("00:04", timer.getText().toString());
        d.findViewById(R.id.tsbih_rest).performClick();
        assertEquals("0", numbers.getText().toString());
        assertEquals(0, tp.getInt("tasbih_number", -1));
        // Reset clears the current count but keeps the total.
        assertEquals("2", total.getText().toString());
        d.findViewById(R.id.tsbih_rest_time).performClick();
        assertEquals("00:00", timer.getText().toString());
        d.findViewById(R.id.tsbih_color).performClick();
        assertTrue(dialog().isShowing());
        d.findViewById(R.id.tsbih_exit).performClick();
        assertFalse(d.isShowing());
        idle(5000);
        // Closing the dialog stops the timer, so five more seconds leave it at 00:00.
        assertEquals("00:00", timer.getText().toString());
    }

    @Test
    public void azkarPagesOpenInWebViewAndAppLinksNeedTheCheckbox() {
        start();
        tap(R.id.but_azkaar);
        Dialog d = dialog();
        WebView web = d.findViewById(R.id.azkar_webveiw);
        d.findViewById(R.id.fdael_azkar).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        // The first button shows the web view loaded with the second page from the app's assets.
        assertEquals("file:///android_asset/azkar/page_2.htm", shadowOf(web).getLastLoadedUrl());
        d.findViewById(R.id.back_azkar).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.scroll_azkar).getVisibility());
        // Back from the web view returns to the scroll list and keeps the dialog open; a second
        // back from the list closes it.
        assertTrue(d.isShowing());
        d.findViewById(R.id.akar_app).performClick();
        Dialog apps = dialog();
        View nawwy = apps.findViewById(R.id.azkar_app_nawwy);
        // App links stay disabled until the checkbox is ticked; then the link starts a view intent
        // for its store page.
        assertFalse(nawwy.isEnabled());
        apps.findViewById(R.id.checkBox).performClick();
        nawwy.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.azkarnawwe&hl=ar", next().getDataString());
        apps.findViewById(R.id.back_azkar_app).performClick();
        d.findViewById(R.id.back_azkar).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void qiblaCalendarAndAgeButtonsOpenTheirScreens() {
        start();
        tap(R.id.but_qibla);
        assertOpens(Activity_Qibla.class, null);
        book.getPreferences(Context.MODE_PRIVATE).edit().putInt("correctionValue", -1).commit();
        tap(R.id.but_calnder);
        Intent cal = next();
        assertEquals(Calendar_Activity.class.getName(), cal.getComponent().getClassName());
        // The calendar button sends the saved offset as the "correctionData" extra read by the
        // calendar screen.
        assertEquals(-1, cal.getIntExtra("correctionData", 0));
        tap(R.id.but_calct);
        assertOpens(calcut_age.class, null);
    }

    @Test
    public void reminderButtonAsksForNotificationsOrOpensReminders() {
        start();
        shadowOf(book.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        tap(R.id.but_remind);
        AlertDialog ask = (AlertDialog) dialog();
        press(ask, DialogInterface.BUTTON_POSITIVE);
        Intent settings = next();
        // With notifications off, accepting the prompt opens the app's notification settings for
        // this package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(book.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        shadowOf(book.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        tap(R.id.but_remind);
        // With notifications on, the same button shows the reminders dialog instead.
        assertNotNull(dialog().findViewById(R.id.reminders_recycler_view));
    }

    // ---- banner ads ----

    @Test
    public void failedBannerHidesItsContainerAndShowsTheAppLovinBanner() {
        start();
        FrameLayout container = book.findViewById(R.id.adView);
        MaxAdView banner = book.findViewById(R.id.adView_banner);
        assertTrue(container.isShown());
        // Firing the load listener's failure callback directly stands for a failed load.
        new BannerLoadListener(book.adsManager, container, banner).onAdFailedToLoad(new LoadError("no fill"));
        idle(0);
        // The failed container is hidden and the other banner view is shown in its place.
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(banner.isShown());
    }
}
