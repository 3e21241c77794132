/*
 * Handles the book screen's exit dialog by kind: 0 dismisses it and closes every activity of the
 * task with finishAffinity, and any other kind deletes the app's data directory, then hands the
 * dialog to CaseRunnable case 2.
 */
package unnamed;

import android.view.View;

import java.io.File;

import androidx.appcompat.app.AlertDialog;

import com.dorroza.mgrabat.Activity_MainBook;

/** The book screen's exit dialog: 0 exit the app, 1 delete the app's data and restart. */
public final class DialogButtonListener implements View.OnClickListener {
    public final Activity_MainBook activity;
    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonListener(Activity_MainBook activity, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            dialog.dismiss();
            activity.finishAffinity();
        } else {
            // Deletes the whole data directory, lib included, unlike ExitDialogListener, which
            // skips lib.
            Activity_MainBook.deleteRecursively(new File(activity.getApplicationInfo().dataDir));
            // Run directly on the click thread rather than posted to the view.
            new CaseRunnable(activity, 2, dialog).run();
        }
    }
}
