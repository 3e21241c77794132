/*
 * Drives the reading screen under Robolectric by opening it with a page id extra. It checks
 * paging, zoom, bookmarks, auto-scroll, night mode, the settings menu and saved positions against
 * the "MyPrefs" preferences. Every test starts through open, which sets up the activity and then
 * blocks in waitFor until the progress dialog closes, because the page count and current page are
 * only checked after that. Clicks and menu items go through helpers that idle the main looper
 * afterwards, so posted UI work runs before the asserts. The controller field holds the latest
 * activity so that lifecycle tests can pause, rotate or recreate it.
 */
package com.dorroza.mgrabat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorroza.mgrabat.Billing.SubscriptionActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.BookDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ReadingPageTest {
    /**
     * Cast to GlobalVar because one test calls savePagePosition on the application directly.
     */
    private final GlobalVar app = (GlobalVar) RuntimeEnvironment.getApplication();
    /**
     * The tests read keys such as lastReadPageId, pagePosition_<id> and the scroll and mode flags
     * from this file.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    /**
     * Reassigned by every open, so after a second open it drives the newer activity;
     * backLeavesAndPauseSavesThePosition therefore pauses before it opens again.
     */
    private ActivityController<Activity_WebView> controller;

    /** Opens the page as the book screen does, and waits until the PDF has loaded. */
    private Activity_WebView open(String pageId) {
        // setup runs create, start, resume and makes the activity visible before the load wait.
        controller = Robolectric.buildActivity(Activity_WebView.class,
                new Intent(app, Activity_WebView.class).putExtra("page_id", pageId)).setup();
        return loaded(controller.get());
    }

    private static Activity_WebView loaded(Activity_WebView a) {
        // The same wait is reused after a settings change (horiz_ver) and after recreate, so those
        // tests can check the loaded state.
        waitFor(() -> !a.progressDialog.isShowing());
        return a;
    }

    private static void waitFor(BooleanSupplier done) {
        // The two-minute deadline uses the wall clock because idling the looper does not advance
        // it.
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            // Each round runs posted main-thread tasks, so callbacks from the loader are delivered
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The deadline is checked only after the condition, so a load that completes on the
            // last round still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The 50 ms real sleep between polls gives other threads time to progress.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void click(Activity_WebView a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click lets work posted by the click handler finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity_WebView a) {
        return ((TextView) a.findViewById(R.id.web_page_title)).getText().toString();
    }

    private static boolean shown(Activity_WebView a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the settings popup through its button, then calls the popup's listener directly with
     * the item. Returns the listener's result, which is true when the item was handled.
     */
    private static boolean menu(Activity_WebView a, int itemId) {
        click(a, R.id.but_setting);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        boolean handled = shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    private static AlertDialog dialog() {
        // The cast holds only when the latest dialog is an appcompat AlertDialog, as with the
        // bookmark, VIP and go-to-page dialogs.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensAtPageIdWithItsSectionTitle() {
        Activity_WebView a = open("3");
        // Page ids are one-based and the PDF view is zero-based: id "3" opens at index 2 with
        // currentPage 3, in a document of six pages.
        assertEquals(6, a.pdfView.getPageCount());
        assertEquals(2, a.pdfView.getCurrentPage());
        assertEquals(3, a.currentPage);
        assertEquals("الفَصْلُ الأول", title(a));
        // Opening records the id as the last read page, and the VIP icon stays hidden on this
        // page.
        assertEquals("3", prefs.getString("lastReadPageId", null));
        assertFalse(shown(a, R.id.vip_icon));
    }

    @Test
    public void backLeavesAndPauseSavesThePosition() {
        Activity_WebView a = open("2");
        click(a, R.id.web_but_back);
        assertTrue(a.isFinishing());
        // The back click only finishes the activity; the pause is what writes pagePosition_2, and
        // the stored 1 is the zero-based index of page id 2.
        controller.pause();
        assertEquals(1, prefs.getInt("pagePosition_2", -1));

        Activity_WebView b = open("2");
        // The system back path through the dispatcher finishes the screen just like the on-screen
        // button.
        b.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(b.isFinishing());
    }

    @Test
    public void hideButtonsSlidesTheRowOutAndBack() {
        Activity_WebView a = open("1");
        click(a, R.id.hide_buttns);
        // 500 ms of looper time lets the slide run its course; the visibility checks come after
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(shown(a, R.id.linear_all_butt));
        click(a, R.id.hide_buttns);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown(a, R.id.linear_all_butt));
        // After sliding back, the row's alpha must be fully restored to 1.
        assertEquals(1f, a.linear_all_butt.getAlpha(), 0f);
    }

    @Test
    public void zoomStaysWithinItsBoundsOnThePage() {
        Activity_WebView a = open("3");
        // Zooming out at the lower bound leaves zoom at 1. One zoom-in step adds 0.01, giving
        // 1.01, and the page stays at index 2.
        click(a, R.id.font_smul);
        assertEquals(1f, a.pdfView.getZoom(), 0f);
        click(a, R.id.font_big);
        assertEquals(1.01f, a.pdfView.getZoom(), 1e-6f);
        assertEquals(2, a.pdfView.getCurrentPage());
        // With zoomLevel forced to maxZoom, the next zoom-in must leave the zoom unchanged at
        // 1.01.
        a.zoomLevel = a.maxZoom;
        click(a, R.id.font_big);
        assertEquals(1.01f, a.pdfView.getZoom(), 1e-6f);
    }

    @Test
    public void bookmarkIsSavedThenRemoved() {
        Activity_WebView a = open("3");
        BookDatabaseHelper db = new BookDatabaseHelper(a);
        click(a, R.id.add_marker);
        AlertDialog d = dialog();
        // The name field is the first child of the dialog's custom view container.
        EditText field = (EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        field.setText("علامتي");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Saving stores page id "3" in the bookmark database, shows the marker icon and replaces
        // the title with the bookmark name.
        assertTrue(db.getMarkedPages().contains("3"));
        assertTrue(shown(a, R.id.marker_Icon));
        assertEquals("علامتي", title(a));
        // Paging back to a marked page saves it as the last read page.
        a.pdfView.jumpTo(0);
        a.pdfView.jumpTo(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", prefs.getString("lastReadPageId", null));

        // A second tap on the same button removes the bookmark, hides the icon and restores the
        // section title.
        click(a, R.id.add_marker);
        assertFalse(db.getMarkedPages().contains("3"));
        assertFalse(shown(a, R.id.marker_Icon));
        assertEquals("الفَصْلُ الأول", title(a));
    }

    @Test
    public void timedAutoScrollStartsChangesSpeedAndStops() {
        Activity_WebView a = open("1");
        // Baseline offset; timed auto-scroll must move past it within one second of looper time.
        float start = a.pdfView.getPositionOffset();
        click(a, R.id.startmryr);
        assertTrue(a.isAutoScrolling);
        assertTrue(shown(a, R.id.card_stoptmryr));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.pdfView.getPositionOffset() > start);
        // A tap on start while scrolling saves interval 60, and the slo button then saves 53, a
        // step of 7.
        click(a, R.id.startmryr);
        assertEquals(60, prefs.getInt("backup_scroll_interval", 0));
        click(a, R.id.slo_tmryr);
        assertEquals(53, prefs.getInt("backup_scroll_interval", 0));
        // Stopping clears isAutoScrolling and swaps the stop card back for the settings card.
        click(a, R.id.stoptmryr);
        assertFalse(a.isAutoScrolling);
        assertTrue(shown(a, R.id.card_setting));
        assertFalse(shown(a, R.id.card_stoptmryr));
    }

    @Test
    public void animatedAutoScrollStartsChangesSpeedAndStops() {
        // commit writes synchronously, so the activity reads the animated-mode flag when it is
        // created.
        prefs.edit().putBoolean("isAutoScrull_towEnabled", true).commit();
        Activity_WebView a = open("1");
        // With the Choreographer paused, the animator gets no frames, so it is still running when
        // the next asserts check it.
        ShadowChoreographer.setPaused(true);
        click(a, R.id.startmryr);
        // The animated mode starts only after a delay: the flag is still false right after the tap
        // and true after 250 ms.
        assertFalse(a.isAutoScrolling);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(a.isAutoScrolling);
        assertTrue(a.scrollAnimator.isRunning());
        click(a, R.id.startmryr);
        // In this mode the speed is the animator's duration: a second tap stores 2,300,000 and
        // applies it, and slo raises it by 140,000 to 2,440,000.
        assertEquals(2300000, prefs.getInt("primary_scroll_speed", 0));
        assertEquals(2300000, a.scrollAnimator.getDuration());
        click(a, R.id.slo_tmryr);
        assertEquals(2440000, prefs.getInt("primary_scroll_speed", 0));
        click(a, R.id.stoptmryr);
        assertFalse(a.isAutoScrolling);
        assertFalse(a.scrollAnimator.isRunning());
    }

    @Test
    public void nightModeIsShownAndSaved() {
        Activity_WebView a = open("1");
        // The toggle saves isNightModeEnabled and changes the label. A freshly opened screen reads
        // the flag back and shows the switch checked.
        click(a, R.id.nightModeButton);
        assertTrue(prefs.getBoolean("isNightModeEnabled", false));
        assertEquals("وضع النهار", ((TextView) a.findViewById(R.id.nightModeText)).getText().toString());
        assertTrue(((android.widget.Switch) open("1").findViewById(R.id.nightModeButton)).isChecked());
    }

    @Test
    public void settingsMenuJumpsOffersVipSavesModesAndRotates() {
        Activity_WebView a = open("3");
        // jumpToEnd reports the item as handled and lands on page 6 with that page's section
        // title; jumpToStart returns to page 1.
        assertTrue(menu(a, R.id.jumpToEnd));
        assertEquals(6, a.currentPage);
        assertEquals("الخاتمة", title(a));
        menu(a, R.id.jumpToStart);
        assertEquals(1, a.currentPage);

        menu(a, R.id.save_d);
        // The positive button of the dialog opened by save_d starts SubscriptionActivity.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        menu(a, R.id.autoscroll_tow);
        assertTrue(prefs.getBoolean("isAutoScrull_towEnabled", false));
        // horiz_ver saves its flag and reloads the PDF, so the test waits through loaded before
        // checking that swiping is horizontal.
        menu(a, R.id.horiz_ver);
        assertTrue(prefs.getBoolean("horiz_ver_scroll", false));
        loaded(a);
        assertFalse(a.pdfView.isSwipeVertical());
        menu(a, R.id.screen_retot);
        // screen_retot requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }

    @Test
    public void goToPageJumpsOnlyWithinThePageCount() {
        Activity_WebView a = open("1");
        menu(a, R.id.go_page);
        Dialog d = dialog();
        EditText field = (EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // 9 is beyond the six pages, so the dialog stays open and the page does not change. 5
        // closes the dialog and jumps to index 4, page 5.
        field.setText("9");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(d.isShowing());
        assertEquals(1, a.currentPage);
        field.setText("5");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertEquals(4, a.pdfView.getCurrentPage());
        assertEquals(5, a.currentPage);
    }

    @Test
    public void savedPositionOfThePageIdIsWhereItOpens() {
        // Stores zero-based index 4 for id "2". Opening id "2" then lands on page 5, so the saved
        // position wins over the page id.
        app.savePagePosition(4, "2");
        assertEquals(5, open("2").currentPage);
    }

    @Test
    public void positionIsKeptAcrossRotationReturnAndRecreate() {
        Activity_WebView a = open("2");
        a.pdfView.jumpTo(3);
        shadowOf(Looper.getMainLooper()).idle();
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The controller still holds the same instance after the change, so the screen handles the
        // rotation itself and stays at index 3.
        controller.configurationChange(land);
        assertSame(a, controller.get());
        assertEquals(3, a.pdfView.getCurrentPage());

        // A full stop, save and restart cycle keeps currentPage at 4, which is index 3 plus one.
        controller.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
        assertEquals(4, a.currentPage);

        // recreate builds a new activity, so the test waits for its load again; the position is
        // restored to index 3.
        Activity_WebView b = loaded(controller.recreate().get());
        assertEquals(3, b.pdfView.getCurrentPage());
        assertEquals(4, b.currentPage);
    }
}
