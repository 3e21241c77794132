/*
 * Handles clicks for several controls of Activity_WebView, choosing the behavior by the action
 * code given at construction. The actions close the activity, show a help dialog built from an
 * asset, toggle the button bar with an animation, and open the options popup menu. Others zoom the
 * PDF view in and out or, by default, add or remove a bookmark for the current page. All state
 * read and written lives in the activity's public fields.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.dorroza.mgrabat.Activity_WebView;
import com.dorroza.mgrabat.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Objects;

public final class WebViewClickListener implements View.OnClickListener {
    public final int action;
    public final Activity_WebView activity;

    /**
     * action selects the branch in onClick; any code outside 0 to 5 takes the bookmark branch.
     */
    public WebViewClickListener(Activity_WebView activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        Activity_WebView activity = this.activity;
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The asset is read line by line into helpHtml, each line followed by "\n", and
                // both streams close when the block exits.
                try (InputStream assetStream = activity.getAssets().open("");
                     BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetStream))) {
                    StringBuilder helpHtml = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line != null) {
                            helpHtml.append(line);
                            helpHtml.append("\n");
                        } else {
                            // Legacy-mode Html.fromHtml turns the collected markup into styled
                            // text, and a RelativeSizeSpan then enlarges the whole text by 1.2
                            // times.
                            SpannableString helpText = new SpannableString(Html.fromHtml(helpHtml.toString(), Html.FROM_HTML_MODE_LEGACY));
                            helpText.setSpan(new RelativeSizeSpan(1.2f), 0, helpText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            AlertDialog.Builder helpDialog = new AlertDialog.Builder(activity);
                            helpDialog.setTitle(activity.getText(R.string.help));
                            helpDialog.setIcon(R.mipmap.ic_launcher);
                            helpDialog.setMessage(helpText);
                            DialogCancelListener dialogCancelListener = new DialogCancelListener(3);
                            helpDialog.setNegativeButton(activity.getText(R.string.dilog_close), dialogCancelListener);
                            // The negative button exists only after show(), so its size, bold
                            // typeface and color are set once the dialog is on screen.
                            TextView closeButton = helpDialog.show().getButton(DialogInterface.BUTTON_NEGATIVE);
                            closeButton.setTextSize(18.0f);
                            closeButton.setTypeface(Typeface.DEFAULT_BOLD);
                            closeButton.setTextColor(Color.parseColor(""));
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // A hidden bar is made visible but fully transparent, and the global-layout
                // listener then runs after the next layout pass.
                if (activity.linear_all_butt.getVisibility() == View.GONE) {
                    activity.hideButtons.setText("");
                    activity.linear_all_butt.setVisibility(View.VISIBLE);
                    activity.linear_all_butt.setAlpha(0.0f);
                    activity.linear_all_butt.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(1, this));
                    return;
                }
                activity.hideButtons.setText("");
                // A shown bar slides up by its own height while fading to transparent over 400 ms,
                // and AnimationEndCallback is notified as the listener.
                activity.linear_all_butt.animate().translationY(-activity.linear_all_butt.getHeight()).alpha(0.0f).setDuration(400).setListener(new AnimationEndCallback(1, this));
                return;
            case 3:
                // Auto-scroll stops before the menu opens.
                activity.stopAutoScroll();
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.webview_menu, popupMenu.getMenu());
                // Both checkable items mirror the saved preferences, which are also copied into
                // the activity's fields; a missing key reads as false.
                activity.animatedScrollEnabled = activity.sharedPreferences.getBoolean("isAutoScrull_towEnabled", false);
                popupMenu.getMenu().findItem(R.id.autoscroll_tow).setChecked(activity.animatedScrollEnabled);
                activity.horizontalScroll = activity.sharedPreferences.getBoolean("horiz_ver_scroll", false);
                popupMenu.getMenu().findItem(R.id.horiz_ver).setChecked(activity.horizontalScroll);
                Typeface menuFont = Typeface.createFromAsset(activity.getAssets(), "font_text_v.arc");
                Menu menu = popupMenu.getMenu();
                // Applies the asset font to each top-level item and, one level down, to each item
                // of a submenu.
                for (int index = 0; index < menu.size(); index++) {
                    MenuItem item = menu.getItem(index);
                    Activity_WebView.setMenuItemFont(item, menuFont);
                    if (item.hasSubMenu()) {
                        Menu subMenu = item.getSubMenu();
                        int subIndex = 0;
                        while (true) {
                            Objects.requireNonNull(subMenu);
                            if (subIndex < subMenu.size()) {
                                Activity_WebView.setMenuItemFont(subMenu.getItem(subIndex), menuFont);
                                subIndex++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Forces the popup to show item icons through its hidden helper.
                try {
                    // Reflection finds the popup's private mPopup field and calls
                    // setForceShowIcon(true) on it. Any failure is printed, and the menu still
                    // opens without forced icons.
                    for (Field field : popupMenu.getClass().getDeclaredFields()) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popupMenu);
                            Objects.requireNonNull(menuPopupHelper);
                            Class.forName(menuPopupHelper.getClass().getName()).getMethod("setForceShowIcon", Boolean.TYPE).invoke(menuPopupHelper, Boolean.TRUE);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sets a right-to-left layout direction on the clicked view.
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(2, activity));
                popupMenu.show();
                return;
            case 4:
                // Adds zoomStep only while zoomLevel is below maxZoom, e.g. level 2.9 with step
                // 0.5 and max 3.0 becomes 3.4, so the level can pass maxZoom by less than one
                // step.
                float zoomInFrom = activity.zoomLevel;
                if (zoomInFrom < activity.maxZoom) {
                    activity.zoomLevel = zoomInFrom + activity.zoomStep;
                    PDFView zoomedInPdf = activity.pdfView;
                    zoomedInPdf.zoomTo(activity.zoomLevel);
                    zoomedInPdf.loadPages();
                    // After reloading pages, the view jumps back to the current page, passing
                    // currentPage minus one.
                    activity.pdfView.jumpTo(activity.currentPage - 1);
                    return;
                }
                return;
            case 5:
                float zoomOutFrom = activity.zoomLevel;
                // Mirrors zoom in, subtracting zoomStep only while above minZoom, so the level can
                // fall below minZoom by less than one step.
                if (zoomOutFrom > activity.minZoom) {
                    activity.zoomLevel = zoomOutFrom - activity.zoomStep;
                    PDFView zoomedOutPdf = activity.pdfView;
                    zoomedOutPdf.zoomTo(activity.zoomLevel);
                    zoomedOutPdf.loadPages();
                    activity.pdfView.jumpTo(activity.currentPage - 1);
                    return;
                }
                return;
            default:
                // The page number as a string is the bookmark key, used both for the lookup and
                // for the delete.
                String pageId = String.valueOf(activity.currentPage);
                BookDatabaseHelper bookDatabaseHelper = activity.dbHelper;
                // An unmarked page opens a dialog that cannot be cancelled, with its text field
                // prefilled with the last title and the page number.
                if (!bookDatabaseHelper.getMarkedPages().contains(pageId)) {
                    String lastTitle = activity.globalVar.lastTitle;
                    AlertDialog.Builder markerDialog = new AlertDialog.Builder(activity);
                    markerDialog.setTitle(Html.fromHtml("<font color=\"#e69138\"><b>وضع علامة مرجعية</b></font>"));
                    markerDialog.setCancelable(false);
                    markerDialog.setMessage("أدخل عنوان جديداً او إتركه كما هو");
                    EditText editText = new EditText(activity);
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setText(lastTitle + " | الصفحة: " + pageId);
                    markerDialog.setView(editText);
                    markerDialog.setPositiveButton("", null);
                    markerDialog.setNegativeButton("", null);
                    markerDialog.setNeutralButton("تفريغ الحقل", null);
                    AlertDialog dialog = markerDialog.create();
                    dialog.show();
                    // Attaching view click listeners after show() replaces AlertDialog's automatic
                    // dismiss on a button press, so the dialog stays open until a listener closes
                    // it.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveMarkerClickListener(activity, editText, pageId, dialog));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new CancelClickListener(dialog, 1));
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ClearFieldClickListener(editText, 1));
                    return;
                }
                // A marked page has its Marker rows for that page_id deleted. The title, marker
                // icon and pushpin image are then updated, and a toast confirms the removal.
                bookDatabaseHelper.getWritableDatabase().delete("Marker", "page_id = ?", new String[]{pageId});
                activity.updateTitleForPage(activity.currentPage);
                activity.marker_Icon.setVisibility(View.GONE);
                activity.add_marker_icon.setImageResource(R.drawable.icon_web_marker_pushpin);
                Toast.makeText(activity, "تم إزالة العلامة من الصفحة", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
