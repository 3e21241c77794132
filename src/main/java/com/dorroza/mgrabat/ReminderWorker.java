/*
 * Runs as a WorkManager job. It plays a sound with alarm usage and posts a reading reminder whose
 * text comes from the "reminderMessage" input. Tapping the notification opens Activity_MainBook.
 * The job reports success whether or not the notification could be posted.
 */
package com.dorroza.mgrabat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import unnamed.PlayerCompletionListener;

public class ReminderWorker extends Worker {

    public ReminderWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        Context context = getApplicationContext();
        // Null when the input has no such key, in which case the notification shows only its
        // title.
        String reminderMessage = getInputData().getString("reminderMessage");

        // تشغيل صوت الإشعار
        // The attributes go in at create(): set after prepare they would not take effect.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.read_time,
            new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(),
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId());
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener());

        // إعداد الإشعار
        Intent go = new Intent(context, Activity_MainBook.class);
        // CLEAR_TOP together with SINGLE_TOP brings back an Activity_MainBook that is already open
        // instead of stacking a new one.
        go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder.
        // FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, go, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On Android 8 and later, the notification shows only if a channel with the id
        // "channel_id" exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id");
        builder.setSmallIcon(R.drawable.icon_dialog_reminder_book_time);
        builder.setContentTitle("تذكير القراءة");
        builder.setContentText(reminderMessage);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Without the permission the notification is skipped, but the sound still plays and the
        // work still reports success.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            // The fixed id 0 means each reminder replaces the one before it instead of adding
            // another.
            notificationManager.notify(0, builder.build());
        }

        return Result.success();
    }
}
