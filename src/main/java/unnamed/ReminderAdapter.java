/*
 * Binds each reminder to a row showing its message and when it fires: "daily" plus time, or a date
 * plus time. The row's delete button hands its current position to owner.onItemClick, which
 * removes the reminder. The adapter shares the reminders list it was given, so the owner's
 * removals must be followed by a notify call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroza.mgrabat.R;
import com.dorroza.mgrabat.Reminder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Rows of the reminders dialog: text, when (daily or date) and delete. */
public final class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.Holder> {
    public final List<Reminder> reminders;
    public final Typeface font;
    public final Owner owner;

    public ReminderAdapter(List<Reminder> reminders, Context context, Owner owner) {
        this.reminders = reminders;
        // The typeface is read from the assets once per adapter, then reused for all three text
        // views of every row.
        this.font = Typeface.createFromAsset(context.getAssets(), "font_text_v.arc");
        this.owner = owner;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name, time, delete;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.reminder_name);
            time = view.findViewById(R.id.reminder_time);
            delete = view.findViewById(R.id.reminder_delete);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Reminder reminder = reminders.get(position);
        // The 24-hour value becomes 12-hour form: hour 0 gives 12, 13 gives 1, 12 gives 12. The
        // first suffix is used before noon and the second from noon on. Minutes are zero-padded,
        // so 7:05 does not print as 7:5.
        String when = String.format(Locale.US, "%d:%02d %s", (reminder.hour + 11) % 12 + 1, reminder.minute, reminder.hour < 12 ? "ص" : "م");
        holder.name.setText(reminder.message);
        // A daily reminder shows its prefix and the time. A one-off reminder shows its stored
        // instant as year/month/day, then the time.
        holder.time.setText(reminder.daily ? "يومي " + when
                : new SimpleDateFormat("yyyy/MM/dd ", Locale.US).format(new Date(reminder.timeMillis)) + when);
        holder.name.setTypeface(font);
        holder.time.setTypeface(font);
        holder.delete.setTypeface(font);
        // The position is read at click time, not bind time, so a row shifted by an earlier
        // deletion still removes its own reminder.
        holder.delete.setOnClickListener(v -> owner.onItemClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }
}
