/*
 * Routes a list row click to code chosen by kind. Only kind 2 acts: it deletes a row of the
 * reminders dialog held as target. Any other kind does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

import com.dorroza.mgrabat.Reminder;
import com.dorroza.mgrabat.ReminderDialog;

/** A callback on target chosen by kind; 2: a reminders dialog row's delete. ScheduledTask reads target. */
public final class Owner {
    public final Object target;
    public final Context context;
    public final int kind;

    public Owner(Object target, boolean unused, Context context, int kind) {
        this.target = target;
        this.context = context;
        this.kind = kind;
    }

    public final void onItemClick(int position) {
        switch (kind) {
            case 2:
                ReminderDialog dialog = (ReminderDialog) target;
                // The removed reminder's id is its WorkManager unique work name, so this cancels
                // its scheduled job. The list is saved before the adapter and the empty view are
                // updated.
                Reminder reminder = dialog.reminders.remove(position);
                WorkManager.getInstance(context).cancelUniqueWork(reminder.id);
                dialog.saveReminders(context);
                dialog.adapter.notifyItemRemoved(position);
                dialog.updateEmptyView();
                break;
        }
    }
}
