/*
 * Handles clicks for several screens with one class: the action code picks how the three stored
 * objects are cast and used. Action 0 closes an azkar web view in two steps, 1 resets a tasbih
 * counter, 2 saves a book's scroll offset and closes its dialog, and any other code checks a file
 * name and starts a PDF save. The stored objects must match the casts of their case, or onClick
 * throws ClassCastException.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.Activity_WebView;

import java.util.concurrent.atomic.AtomicInteger;

public final class AzkarPageCloseListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final View view;
    public final Object dialog;

    public AzkarPageCloseListener(Object target, View view, Object dialog, int action) {
        this.action = action;
        this.target = target;
        this.view = view;
        this.dialog = dialog;
    }

    /**
     * Fixes the action at 0; the book argument is not kept.
     */
    public AzkarPageCloseListener(Activity_MainBook book, WebView azkarWebView, ScrollView scrollContainer, Dialog azkarDialog) {
        this.action = 0;
        this.target = azkarWebView;
        this.view = scrollContainer;
        this.dialog = azkarDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object dialog = this.dialog;
        View boundView = this.view;
        Object target = this.target;
        switch (action) {
            case 0:
                WebView targetAzkarWebView = (WebView) target;
                View targetScrollContainer = (ScrollView) boundView;
                Dialog targetAzkarDialog = (Dialog) dialog;
                // A press while the page is shown only swaps back to the scroll container and
                // keeps the dialog open; a press while it is hidden closes the dialog.
                if (targetAzkarWebView.getVisibility() == View.VISIBLE) {
                    targetAzkarWebView.setVisibility(View.GONE);
                    targetScrollContainer.setVisibility(View.VISIBLE);
                    return;
                }
                // Blanking the page and clearing history and cache before dismissing leaves none
                // of the last page in the web view.
                targetAzkarWebView.loadUrl("about:blank");
                targetAzkarWebView.clearHistory();
                targetAzkarWebView.clearCache(true);
                targetAzkarDialog.dismiss();
                return;
            case 1:
                AtomicInteger counter = (AtomicInteger) target;
                TextView tasbihTextView = (TextView) boundView;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) dialog;
                // The counter in memory, the text on screen and the stored "tasbih_number" are
                // reset together, so all three read 0.
                counter.set(0);
                tasbihTextView.setText(String.valueOf(counter.get()));
                editor.putInt("tasbih_number", 0);
                editor.apply();
                return;
            case 2:
                Activity_MainBook ctx = (Activity_MainBook) target;
                View bookBodyScroll = (ScrollView) boundView;
                AlertDialog bookDialog = (AlertDialog) dialog;
                ctx.savedScrollY = bookBodyScroll.getScrollY();
                bookDialog.dismiss();
                return;
            default:
                Activity_WebView activityWeb = (Activity_WebView) target;
                EditText fileNameInputEditText = (EditText) boundView;
                AlertDialog pdfDialog = (AlertDialog) dialog;
                String input = fileNameInputEditText.getText().toString().trim();
                // A blank entry marks the field with an error, rendered from HTML in white, and
                // returns with the dialog still open so the user can retry.
                if (input.isEmpty()) {
                    fileNameInputEditText.setError(Html.fromHtml("<font color=\"#FFFFFF\">الرجاء إدخال اسم للملف</font>", 0));
                    return;
                }
                // Each of \ / : * ? " < > | becomes an underscore, and .pdf is added unless the
                // name already ends with it in any case: "a/b" gives "a_b.pdf", and "Report.PDF"
                // stays as it is.
                String fileName = input.replaceAll("[\\\\/:*?\"<>|]", "_");
                if (!fileName.toLowerCase().endsWith(".pdf")) fileName += ".pdf";
                pdfDialog.dismiss();
                activityWeb.pendingFileName = fileName;
                // Below API 29, if the storage permission is not held, it is requested and the
                // save does not start here; the name is already in pendingFileName by then.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(activityWeb, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activityWeb, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1099);
                        return;
                    }
                }
                activityWeb.saveFileToDevice(fileName);
                return;
        }
    }
}
