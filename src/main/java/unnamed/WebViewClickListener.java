package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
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

    public WebViewClickListener(Activity_WebView activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    public final void onClick(View view) {
        int i = this.action;
        Activity_WebView activity = this.activity;
        switch (i) {
            case 0:
                int i2 = Activity_WebView.defaultValue;
                activity.finish();
                return;
            case 1:
                int i3 = Activity_WebView.defaultValue;
                try (InputStream openRawResource = activity.getAssets().open("");
                     BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource))) {
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine != null) {
                            sb.append(readLine);
                            sb.append("\n");
                        } else {
                            SpannableString spannableString = new SpannableString(Html.fromHtml(sb.toString(), 0));
                            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), 18);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                            alertDialogBuilder.setTitle(activity.getText(R.string.help));
                            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                            alertDialogBuilder.setMessage(spannableString);
                            DialogCancelListener dialogCancelListener = new DialogCancelListener(3);
                            alertDialogBuilder.setNegativeButton(activity.getText(R.string.dilog_close), dialogCancelListener);
                            TextView textView = alertDialogBuilder.show().getButton(-2);
                            textView.setTextSize(18.0f);
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                            textView.setTextColor(Color.parseColor(""));
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                if (activity.linear_all_butt.getVisibility() == 8) {
                    activity.hideButtons.setText("");
                    activity.linear_all_butt.setVisibility(0);
                    activity.linear_all_butt.setAlpha(0.0f);
                    activity.linear_all_butt.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(1, this));
                    return;
                }
                activity.hideButtons.setText("");
                activity.linear_all_butt.animate().translationY(-activity.linear_all_butt.getHeight()).alpha(0.0f).setDuration(400).setListener(new AnimationEndCallback(1, this));
                return;
            case 3:
                int i4 = Activity_WebView.defaultValue;
                activity.stopAutoScroll();
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.webview_menu, popupMenu.getMenu());
                activity.autoScrollEnabled = activity.sharedPreferences.getBoolean("isAutoScrull_towEnabled", false);
                popupMenu.getMenu().findItem(R.id.autoscroll_tow).setChecked(activity.autoScrollEnabled);
                activity.horizontalScroll = activity.sharedPreferences.getBoolean("horiz_ver_scroll", false);
                popupMenu.getMenu().findItem(R.id.horiz_ver).setChecked(activity.horizontalScroll);
                Typeface createFromAsset = Typeface.createFromAsset(activity.getAssets(), "font_text_v.arc");
                Menu menu = popupMenu.getMenu();
                for (int i5 = 0; i5 < menu.size(); i5++) {
                    MenuItem item = menu.getItem(i5);
                    Activity_WebView.setMenuItemFont(item, createFromAsset);
                    if (item.hasSubMenu()) {
                        Menu subMenu = item.getSubMenu();
                        int i6 = 0;
                        while (true) {
                            Objects.requireNonNull(subMenu);
                            if (i6 < subMenu.size()) {
                                Activity_WebView.setMenuItemFont(subMenu.getItem(i6), createFromAsset);
                                i6++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Forces the popup to show item icons through its hidden helper.
                try {
                    for (Field field : popupMenu.getClass().getDeclaredFields()) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object obj = field.get(popupMenu);
                            Objects.requireNonNull(obj);
                            Class.forName(obj.getClass().getName()).getMethod("setForceShowIcon", Boolean.TYPE).invoke(obj, Boolean.TRUE);
                            break;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                view.setLayoutDirection(1);
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(2, activity));
                popupMenu.show();
                return;
            case 4:
                float f = activity.zoomLevel;
                if (f < activity.maxZoom) {
                    activity.zoomLevel = f + activity.zoomStep;
                    PDFView pDFView = activity.pdfView;
                    pDFView.zoomTo(activity.zoomLevel);
                    pDFView.loadPages();
                    activity.pdfView.jumpTo(activity.currentPage - 1);
                    return;
                }
                return;
            case 5:
                float f2 = activity.zoomLevel;
                if (f2 > activity.minZoom) {
                    activity.zoomLevel = f2 - activity.zoomStep;
                    PDFView pDFView2 = activity.pdfView;
                    pDFView2.zoomTo(activity.zoomLevel);
                    pDFView2.loadPages();
                    activity.pdfView.jumpTo(activity.currentPage - 1);
                    return;
                }
                return;
            default:
                int i7 = Activity_WebView.defaultValue;
                String valueOf = String.valueOf(activity.currentPage);
                BookDatabaseHelper bookDatabaseHelper = activity.dbHelper;
                if (!bookDatabaseHelper.getMarkedPages().contains(valueOf)) {
                    String str = activity.globalVar.lastTitle;
                    AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(activity);
                    alertDialogBuilder2.setTitle(Html.fromHtml("<font color=\"#e69138\"><b>وضع علامة مرجعية</b></font>"));
                    alertDialogBuilder2.setCancelable(false);
                    alertDialogBuilder2.setMessage("أدخل عنوان جديداً او إتركه كما هو");
                    EditText editText = new EditText(activity);
                    editText.setInputType(1);
                    editText.setText(str + " | الصفحة: " + valueOf);
                    alertDialogBuilder2.setView(editText);
                    alertDialogBuilder2.setPositiveButton("", null);
                    alertDialogBuilder2.setNegativeButton("", null);
                    alertDialogBuilder2.setNeutralButton("تفريغ الحقل", null);
                    AlertDialog dialog = alertDialogBuilder2.create();
                    dialog.show();
                    dialog.getButton(-1).setOnClickListener(new SaveMarkerClickListener(activity, editText, valueOf, dialog));
                    dialog.getButton(-2).setOnClickListener(new CancelClickListener(dialog, 1));
                    dialog.getButton(-3).setOnClickListener(new ClearFieldClickListener(editText, 1));
                    return;
                }
                bookDatabaseHelper.getWritableDatabase().delete("Marker", "page_id = ?", new String[]{valueOf});
                activity.updateTitleForPage(activity.currentPage);
                activity.marker_Icon.setVisibility(8);
                activity.add_marker_icon.setImageResource(R.drawable.icon_web_marker_pushpin);
                Toast.makeText(activity, "تم إزالة العلامة من الصفحة", 0).show();
                return;
        }
    }
}
