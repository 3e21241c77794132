/*
 * Exercises the reminders dialog opened from the book screen: the saved list, adding daily and
 * one-off reminders through the date, time and text dialogs, deleting, and the worker that posts
 * the notification. Saved reminders are read straight from the RemindersPrefs JSON with Gson.
 * Scheduling is checked through WorkManager's unique work named by each reminder's id. setUp
 * installs a test WorkManager with a synchronous executor and gives every media source a known
 * duration before the book screen is built.
 */
package com.dorroza.mgrabat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private Application app;
    private Activity_MainBook book;
    private Dialog dialog;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This must run before the activity is built, so WorkManager.getInstance returns the test
        // instance; SynchronousExecutor runs work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // Every media source reports a 100 ms duration and no preparation delay, so the book
        // screen's player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        book = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        book.findViewById(R.id.but_remind).performClick();
        idle();
        // The reminders dialog is the latest one shown after the tap; list and add search inside
        // it.
        dialog = ShadowDialog.getLatestDialog();
    }

    private RecyclerView list() {
        RecyclerView rv = dialog.findViewById(R.id.reminders_recycler_view);
        // A RecyclerView in a dialog gets no real layout pass here, so it is measured and laid out
        // by hand at 1000x2000 to create the child rows that getChildAt reads.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static void ok(Dialog d) {
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps through the add flow of the given button: date (one-off), time, then the text. */
    private void add(int button, int hour, String text) {
        dialog.findViewById(button).performClick();
        idle();
        // Only the one-off button shows a date picker first; it is set to 2 January 2100 (month
        // index 0), so the reminder is in the future.
        if (button == R.id.dialog_cstum) {
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(2100, 0, 2);
            ok(date);
            idle();
        }
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 30);
        ok(time);
        idle();
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(textDialog).getView()).setText(text);
        ok(textDialog);
        idle();
    }

    private List<Reminder> saved() {
        // The "[]" default makes an absent list parse to an empty list.
        String json = app.getSharedPreferences("RemindersPrefs", Context.MODE_PRIVATE).getString("reminders_list", "[]");
        return Arrays.asList(new Gson().fromJson(json, Reminder[].class));
    }

    private WorkInfo work(Reminder r) throws Exception {
        // Takes the first WorkInfo of the unique work named by the reminder id, so the caller
        // needs that work to exist.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(r.id).get().get(0);
    }

    @Test
    public void listsSavedRemindersWithoutExpiredHelpAndBack() {
        open();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.empty_view).getVisibility());
        dialog.dismiss();
        long now = System.currentTimeMillis();
        // One daily and one one-off reminder lie 100 s in the past, and another one-off lies 100 s
        // ahead. The list must show 2: the expired one-off is dropped, the past daily stays, and
        // "later" sits at position 1.
        app.getSharedPreferences("RemindersPrefs", Context.MODE_PRIVATE).edit().putString("reminders_list", new Gson().toJson(Arrays.asList(
                new Reminder("a", "daily", now - 100000, 7, 0, true),
                new Reminder("b", "gone", now - 100000, 7, 0, false),
                new Reminder("c", "later", now + 100000, 7, 0, false)))).commit();
        open();
        RecyclerView rv = list();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.empty_view).getVisibility());
        assertEquals("later", ((android.widget.TextView) rv.getChildAt(1).findViewById(R.id.reminder_name)).getText().toString());
        dialog.findViewById(R.id.help_reminder).performClick();
        // Help opens a second dialog on top; back then dismisses the reminders dialog itself.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        dialog.findViewById(R.id.back_reminder).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addsDailyAndOneOffRemindersAndSchedulesThem() throws Exception {
        open();
        add(R.id.dialog_day, 8, "اقرأ");
        // Empty text makes the saved message fall back to ReminderDialog's dueMessage.
        add(R.id.dialog_cstum, 21, "");
        List<Reminder> saved = saved();
        assertEquals(2, saved.size());
        Reminder daily = saved.get(0), once = saved.get(1);
        assertTrue(daily.daily);
        assertEquals("اقرأ", daily.message);
        // A daily reminder is scheduled as periodic work. A one-off reminder is enqueued one-time
        // work with no periodicity, at hour 21 in year 2100.
        assertTrue(work(daily).getPeriodicityInfo() != null);
        assertFalse(once.daily);
        assertEquals(new ReminderDialog().dueMessage, once.message);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(once.timeMillis);
        assertEquals(2100, c.get(Calendar.YEAR));
        assertEquals(21, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(WorkInfo.State.ENQUEUED, work(once).getState());
        assertNull(work(once).getPeriodicityInfo());
        dialog.dismiss();
        open();
        // Reopening reads the prefs again, so both reminders are still listed.
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void deletesOneAndAll() throws Exception {
        open();
        add(R.id.dialog_day, 8, "one");
        add(R.id.dialog_day, 9, "two");
        // Snapshot taken before the deletions, so the ids of both reminders stay available for the
        // work-state checks.
        List<Reminder> both = saved();
        // Deleting the first row removes it from the list and the prefs and cancels its work;
        // delet_all empties both, shows the empty view and cancels the rest.
        list().getChildAt(0).findViewById(R.id.reminder_delete).performClick();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("two", saved().get(0).message);
        assertEquals(WorkInfo.State.CANCELLED, work(both.get(0)).getState());
        dialog.findViewById(R.id.delet_all).performClick();
        assertTrue(saved().isEmpty());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.empty_view).getVisibility());
        assertEquals(WorkInfo.State.CANCELLED, work(both.get(1)).getState());
    }

    @Test
    public void workerPostsTheNotificationOnlyWithPermission() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        open();
        add(R.id.dialog_cstum, 8, "first");
        Reminder first = saved().get(0);
        // setInitialDelayMet runs the delayed work now. Without POST_NOTIFICATIONS it still ends
        // SUCCEEDED but posts nothing.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work(first).getId());
        assertEquals(WorkInfo.State.SUCCEEDED, work(first).getState());
        assertEquals(0, shadowOf(nm).size());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        add(R.id.dialog_cstum, 9, "second");
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work(saved().get(1)).getId());
        // The first run posted nothing, so index 0 is the second reminder's notification: its text
        // is the message, its channel is "channel_id" and tapping it opens Activity_MainBook.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("second", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("channel_id", n.getChannelId());
        assertEquals(Activity_MainBook.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
