/*
 * Drives the reminders dialog's buttons. Action 0 cancels every job tagged "reminder" and empties
 * the saved list. Action 1 chains a date picker, a time picker and a text prompt into a one-off
 * reminder. Any other action skips the date and makes a daily reminder. The chosen time is kept in
 * dialog.calendar between the time step and add. add saves the reminder, inserts its row, and
 * schedules a WorkManager job whose unique name is the reminder's id, which is how a row's delete
 * cancels it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.icu.util.Calendar;
import android.view.View;
import android.widget.EditText;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dorroza.mgrabat.Reminder;
import com.dorroza.mgrabat.ReminderDialog;
import com.dorroza.mgrabat.ReminderWorker;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Reminders dialog buttons: 0 deletes all, 1 adds a one-off reminder (date, time, text), 2 a daily
 * one (time, text). Cancel at any step drops the reminder; an empty text gives dueMessage.
 */
public final class ReminderClickListener implements View.OnClickListener {
    public final ReminderDialog dialog;
    public final Context context;
    public final int action;

    public ReminderClickListener(ReminderDialog dialog, Context context, int action) {
        this.dialog = dialog;
        this.context = context;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // now starts at the current instant and is the calendar both pickers edit, so the date
        // chosen in step one carries into the time step.
        Calendar now = Calendar.getInstance();
        switch (action) {
            case 0:
                WorkManager.getInstance(context).cancelAllWorkByTag("reminder");
                dialog.reminders.clear();
                dialog.saveReminders(context);
                dialog.adapter.notifyDataSetChanged();
                dialog.updateEmptyView();
                return;
            case 1:
                new DatePickerDialog(context, (picker, y, m, d) -> {
                    // The picker's month is zero-based like Calendar's, so it is set without
                    // adjustment.
                    now.set(y, m, d);
                    askTime(now, false);
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                return;
            default:
                askTime(now, true);
        }
    }

    /**
     * The time picker opens at the calendar's current hour and minute in 12-hour mode. Seconds and
     * milliseconds are zeroed so the reminder fires on the minute.
     */
    private void askTime(Calendar calendar, boolean daily) {
        new TimePickerDialog(context, (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // A daily time already past today moves to tomorrow. For example, choosing 07:00 at
            // 09:00 schedules tomorrow at 07:00, about 22 hours ahead. One-off reminders keep the
            // chosen date and time.
            if (daily && calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            dialog.calendar = calendar;
            EditText input = new EditText(context);
            // The negative button has no listener, so cancelling here only closes the prompt and
            // nothing is stored.
            new AlertDialog.Builder(context).setTitle("نص التذكير").setView(input)
                    .setPositiveButton("موافق", (d, w) -> add(input.getText().toString().trim(), daily))
                    .setNegativeButton("إلغاء", null).show();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    /**
     * A random UUID keeps each reminder's work name unique. The reminder stores both the instant
     * and the hour and minute, so the adapter can show the time without recomputing it.
     */
    private void add(String text, boolean daily) {
        Calendar calendar = dialog.calendar;
        Reminder reminder = new Reminder(UUID.randomUUID().toString(), text.isEmpty() ? dialog.dueMessage : text,
                calendar.getTimeInMillis(), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), daily);
        dialog.reminders.add(reminder);
        dialog.saveReminders(context);
        // The new reminder was appended, so its row is the last index.
        dialog.adapter.notifyItemInserted(dialog.reminders.size() - 1);
        dialog.updateEmptyView();
        Data data = new Data.Builder().putString("reminderMessage", reminder.message).build();
        // The first run waits until the stored instant, measured from now in milliseconds.
        long delay = reminder.timeMillis - System.currentTimeMillis();
        WorkManager workManager = WorkManager.getInstance(context);
        if (daily) {
            // A daily reminder repeats every 24 hours after that first delay, and UPDATE keeps any
            // existing work under the same name while changing it. A one-off reminder uses
            // REPLACE. Both carry the message under reminderMessage and the "reminder" tag that
            // action 0 cancels by.
            workManager.enqueueUniquePeriodicWork(reminder.id, ExistingPeriodicWorkPolicy.UPDATE,
                    new PeriodicWorkRequest.Builder(ReminderWorker.class, 24, TimeUnit.HOURS).setInitialDelay(delay, TimeUnit.MILLISECONDS)
                            .setInputData(data).addTag("reminder").build());
        } else {
            workManager.enqueueUniqueWork(reminder.id, ExistingWorkPolicy.REPLACE,
                    new OneTimeWorkRequest.Builder(ReminderWorker.class).setInitialDelay(delay, TimeUnit.MILLISECONDS)
                            .setInputData(data).addTag("reminder").build());
        }
    }
}
