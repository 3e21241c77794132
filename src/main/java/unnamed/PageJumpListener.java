/*
 * Handles the confirm click of a go-to-page dialog by checking the typed page number against
 * pageCount. An invalid entry sets an error on the input and keeps the dialog open. A valid one
 * moves the activity's PDF view to that page and closes the dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import com.dorroza.mgrabat.Activity_WebView;

public final class PageJumpListener implements View.OnClickListener {
    public final Activity_WebView activity;
    public final EditText input;
    public final int pageCount;
    public final AlertDialog dialog;
    public PageJumpListener(Activity_WebView activity, EditText input, int pageCount, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.pageCount = pageCount;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String pageStr = input.getText().toString();
        if (pageStr.isEmpty()) {
            input.setError(Html.fromHtml("<font color=\"#FFFFFF\">الرجاء إدخال رقم الصفحة</font>", Html.FROM_HTML_MODE_LEGACY));
            return;
        }
        int pageNumber;
        try {
            pageNumber = Integer.parseInt(pageStr);
        } catch (NumberFormatException e) {
            // Too many digits for an int: out of range like any other wrong page.
            pageNumber = 0;
        }
        // Input is 1-based: with pageCount 10, "0", "-3" and "11" are rejected, while "5" passes
        // and jumps to index 4, since jumpTo counts from 0. A pageCount of 0 rejects every entry.
        if (pageNumber < 1 || pageNumber > pageCount) {
            input.setError(Html.fromHtml("<font color=\"#FFFFFF\">رقم الصفحة غير صحيح. يجب أن يكون بين 1 و "+pageCount+"</font>", Html.FROM_HTML_MODE_LEGACY));
            return;
        }
        activity.pdfView.jumpTo(pageNumber - 1);
        dialog.dismiss();
    }
}
