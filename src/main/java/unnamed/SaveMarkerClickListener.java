/*
 * Saves a bookmark when the dialog's save button is clicked. It stores a marker row for the page
 * in the database, closes the dialog, and then refreshes the page title and the marker icons.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dorroza.mgrabat.Activity_WebView;
import com.dorroza.mgrabat.GlobalVar;
import com.dorroza.mgrabat.R;

/** The bookmark dialog's save button: a Marker row for the page, titled by the field. */
public final class SaveMarkerClickListener implements View.OnClickListener {
    public final Activity_WebView activity;
    public final EditText input;
    public final String pageId;
    public final AlertDialog dialog;

    public SaveMarkerClickListener(Activity_WebView activity, EditText input, String pageId, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.pageId = pageId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        GlobalVar globalVar = activity.globalVar;
        // The marker's main title is the current section name. When no section is set, it falls
        // back to the last title.
        String mainTitle = globalVar.currentSectionName != null ? globalVar.currentSectionName : globalVar.lastTitle;
        // The typed text becomes the marker's own title. It is stored as entered, even when empty.
        activity.dbHelper.addMarker(mainTitle, input.getText().toString(), pageId);
        dialog.dismiss();
        activity.updateTitleForPage(activity.currentPage);
        // Shows the marker icon and switches the add button to its pinned image.
        activity.marker_Icon.setVisibility(View.VISIBLE);
        activity.add_marker_icon.setImageResource(R.drawable.icon_web_marker_pushpin_on);
    }
}
