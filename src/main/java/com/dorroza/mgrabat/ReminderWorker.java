package com.dorroza.mgrabat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.NotificationBuilder;
import unnamed.NotificationManagerWrapper;
import unnamed.PermissionHelper;
import unnamed.PlayerCompletionListener;
import unnamed.WorkResult;
import unnamed.WorkSuccess;

/**
 * Plays the reminder sound as an alarm and posts the reading reminder notification.
 */
public class ReminderWorker extends Worker {

    public ReminderWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final WorkResult doWork() {
        Context context = getApplicationContext();
        String reminderMessage = getInputData().c("reminderMessage");

        // تشغيل صوت الإشعار
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.read_time);
        mediaPlayer.setAudioAttributes(
            new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener());

        // إعداد الإشعار
        Intent go = new Intent(context, Activity_MainBook.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing Activity_MainBook to the front instead of
        // stacking a new copy.
        go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with UPDATE_CURRENT means every reminder shares and refreshes the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, go, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder builder = new NotificationBuilder(context, "channel_id");
        builder.notification.icon = R.drawable.icon_dialog_reminder_book_time;
        builder.contentTitle = NotificationBuilder.limitLength("تذكير القراءة");
        builder.contentText = NotificationBuilder.limitLength(reminderMessage);
        builder.contentIntent = pendingIntent;
        builder.priority = 0;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        NotificationManagerWrapper notificationManager = new NotificationManagerWrapper(context);
        // 0 is PERMISSION_GRANTED. Without the permission the notification is skipped, but the
        // sound still plays and the work still reports success.
        if (PermissionHelper.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            // The fixed id 0 makes each reminder replace the previous notification.
            notificationManager.notify(0, builder.build());
        }

        return new WorkSuccess();
    }
}
