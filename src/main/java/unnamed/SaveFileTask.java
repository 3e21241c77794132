/*
 * Saves the bundled book PDF from the app assets into the public Downloads folder, then reports
 * the outcome. One class serves both steps. Kind 2 does the copy off the UI thread and posts a new
 * kind 3 instance, reusing fileName to carry the message text. Kind 3 then touches only the dialog
 * and a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dorroza.mgrabat.Activity_WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 2 (background): copies the book PDF to the Downloads folder under fileName, then posts 3.
 * 3 (UI thread): closes the progress dialog and shows fileName, here the result message.
 */
public final class SaveFileTask implements Runnable {
    public final int kind;
    public final Activity_WebView activity;
    public final String fileName;
    public final ProgressDialog dialog;

    public SaveFileTask(int kind, Activity_WebView activity, String fileName, ProgressDialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Kind 3 only shows the message it was given; it must not fall through to the copy below.
        if (kind == 3) {
            dialog.dismiss();
            Toast.makeText(activity, fileName, Toast.LENGTH_LONG).show();
            return;
        }
        // The success text is set first and replaced only if a step throws. A single post at the
        // end therefore reports either outcome.
        String message = "تم حفظ الملف في مجلد التنزيلات: " + fileName;
        try (InputStream in = activity.getAssets().open(BookDocumentSource.BOOK)) {
            OutputStream out;
            // From Android 10 (Q) the file goes through MediaStore's Downloads collection. Earlier
            // versions write it directly into the public Downloads directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
                Uri uri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                out = activity.getContentResolver().openOutputStream(uri);
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // The result of mkdirs is ignored. If the directory still doesn't exist, the
                // FileOutputStream constructor throws and the catch reports failure.
                dir.mkdirs();
                out = new FileOutputStream(new File(dir, fileName));
            }
            // The output gets its own try-with-resources, so it is closed before the message is
            // posted.
            try (OutputStream output = out) {
                in.transferTo(output);
            }
        } catch (Exception e) {
            // Any exception, including a missing asset, switches the message to the failure text.
            e.printStackTrace();
            message = "تعذر حفظ الملف";
        }
        // Dismissing the dialog and showing a toast must happen on the UI thread, so the kind 3
        // step is posted there.
        activity.runOnUiThread(new SaveFileTask(3, activity, message, dialog));
    }
}
