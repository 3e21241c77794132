/*
 * Confirms the rename dialog. A trimmed, non-empty name is stored as the marker's new title in the
 * database. Then the dialog closes and the activity reloads its markers.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dorroza.mgrabat.Activity_MainBook;

/** The rename dialog's confirm: a non-empty name becomes the marker's Main_title. */
public final class RenameConfirmClickListener implements View.OnClickListener {
    public final Activity_MainBook activity;
    public final EditText input;
    public final String id;
    public final BookEntry book;
    public final AlertDialog dialog;

    public RenameConfirmClickListener(Activity_MainBook activity, EditText input, String id, BookEntry book, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.id = id;
        this.book = book;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = input.getText().toString().trim();
        // An empty or all-space name shows an inline error and leaves the dialog open for another
        // try.
        if (name.isEmpty()) {
            input.setError("الرجاء إدخال عنوان");
            return;
        }
        activity.databaseHelper.renameMarker(id, name);
        dialog.dismiss();
        // Reloading after the database write lets the marker list show the new title.
        activity.loadMarkers();
    }
}
