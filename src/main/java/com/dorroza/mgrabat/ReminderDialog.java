/*
 * Shows a dialog listing reminders that are stored as a JSON array in shared preferences.
 * showReminderDialog inflates and shows the dialog, then calls loadReminders, which reads the
 * stored list and removes entries that ExpiredReminderPredicate matches for the current time. It
 * hands that list to a ReminderAdapter and attaches listeners that receive this object to the
 * dialog's buttons. The reminders field is the shared state, and saveReminders writes whatever it
 * holds back under the same preference file and key that loadReminders reads.
 */
package com.dorroza.mgrabat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.icu.util.Calendar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ClickDispatcher;
import unnamed.DialogDismissListener;

import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ExpiredReminderPredicate;
import unnamed.ReminderAdapter;
import unnamed.Owner;
import unnamed.ReminderClickListener;
import com.google.gson.reflect.TypeToken;

public final class ReminderDialog extends AppCompatActivity {

    /**
     * Assigned in showReminderDialog. updateEmptyView dereferences it, so calling that method
     * before the dialog has been built throws.
     */
    public TextView emptyView;
    public TextView dayButton;
    public TextView customButton;
    public TextView nameText;
    public String dueMessage = "لقد حان موعد القراءة في الكتاب";
    public ReminderAdapter adapter;
    public List<Reminder> reminders = new ArrayList<>();
    public Calendar calendar;



    public final void updateEmptyView() {
        // The message is visible only when the list is empty. Call this after any change to
        // reminders so the message matches what the adapter shows.
        if (reminders.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void loadReminders(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RemindersPrefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // This is null when nothing has been saved yet. Gson returns null for null input, and the
        // check below turns that into an empty list.
        String json = prefs.getString("reminders_list", null);
        // The anonymous subclass keeps the generic list type for deserialization
        Type type = new TypeToken<List<Reminder>>() {
        }.getType();
        // This replaces the reminders field with a new list, so an adapter built earlier would
        // keep the old one. That is why showReminderDialog loads before it creates its adapter.
        reminders = (List<Reminder>) gson.fromJson(json, TypeToken.get(type));
        if (reminders == null) {
            reminders = new ArrayList<>();
        }
        if (!reminders.isEmpty()) {
            long currentTime = System.currentTimeMillis();
            // removeIf works in place, dropping every entry the predicate accepts for this single
            // timestamp. It runs before the list reaches the adapter or is saved again.
            reminders.removeIf(new ExpiredReminderPredicate(currentTime));
        }
    }

    public final void showReminderDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_reminder, null);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the dialog do not dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        RecyclerView recyclerView = layout.findViewById(R.id.reminders_recycler_view);
        emptyView = layout.findViewById(R.id.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This must run before the adapter is built, so that the adapter is given the freshly
        // loaded and filtered list now held in reminders.
        loadReminders(context);
        adapter = new ReminderAdapter(this.reminders, context.getApplicationContext(), new Owner(this, false, context, 2));
        recyclerView.setAdapter(adapter);
        updateEmptyView();

        Button deletAllButton = alertDialog.findViewById(R.id.delet_all);
        Objects.requireNonNull(deletAllButton);
        // Each of the three ReminderClickListener instances gets this object, the context and a
        // different int (0, 1 or 2), which is what tells the buttons apart.
        deletAllButton.setOnClickListener(new ReminderClickListener(this, context, 0));

        customButton = alertDialog.findViewById(R.id.dialog_cstum);
        Objects.requireNonNull(customButton);
        customButton.setOnClickListener(new ReminderClickListener(this, context, 1));

        dayButton = alertDialog.findViewById(R.id.dialog_day);
        Objects.requireNonNull(dayButton);
        dayButton.setOnClickListener(new ReminderClickListener(this, context, 2));

        TextView back_reminder = alertDialog.findViewById(R.id.back_reminder);
        Objects.requireNonNull(back_reminder);
        back_reminder.setOnClickListener(new DialogDismissListener(alertDialog, 4));

        TextView help_reminder = alertDialog.findViewById(R.id.help_reminder);
        Objects.requireNonNull(help_reminder);
        help_reminder.setOnClickListener(new ClickDispatcher(this, context));

        nameText = alertDialog.findViewById(R.id.name_reminder);

        // The font is read from an app asset. createFromAsset throws if the asset cannot be
        // loaded, and at that point the dialog is already on screen.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font_text_v.arc");
        dayButton.setTypeface(font);
        customButton.setTypeface(font);
        dayButton.setTypeface(font);
        nameText.setTypeface(font);
        emptyView.setTypeface(font);
        deletAllButton.setTypeface(font);
    }

    /**
     * Serializes the current reminders field under the same preference name and key that
     * loadReminders reads. apply() updates the in-memory preferences at once and writes to disk in
     * the background.
     */
    public final void saveReminders(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RemindersPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(reminders);
        editor.putString("reminders_list", json);
        editor.apply();
    }
}
