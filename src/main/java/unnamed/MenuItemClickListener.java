/*
 * Handles clicks for three different popup menus, choosing the menu by kind and casting target to
 * match. Kind 0 is the main book screen's options menu, 1 is the per-row menu of a marker list,
 * and any other value is the document viewer's page menu. Each branch dispatches on the item id
 * and returns false for ids it does not know. Settings toggled here are written to preferences at
 * once, and dialog buttons delegate their work to separate listener classes.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.Activity_WebView;
import com.dorroza.mgrabat.Billing.SubscriptionActivity;
import com.dorroza.mgrabat.Calendar_Activity;
import com.dorroza.mgrabat.R;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Selects the branch in onMenuItemClick. It must agree with the runtime type of target, or the
     * cast there throws ClassCastException.
     */
    public final int kind;
    /**
     * The target is Activity_MainBook for kind 0, MarkerLongClickListener for kind 1, and
     * Activity_WebView otherwise.
     */
    public final Object target;

    public MenuItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Starts true and is cleared only by the final else of the chosen branch. It becomes the
        // return value that tells the popup whether the click was consumed.
        boolean handled = true;
        switch (kind) {
            case 0:
                Activity_MainBook mainActivity = (Activity_MainBook) target;
                int itemId = item.getItemId();
                if (itemId == R.id.vip) {
                    mainActivity.startActivity(new Intent(mainActivity, SubscriptionActivity.class));
                } else if (itemId == R.id.font_main) {
                    // Font settings are not opened directly. Instead, a PendingMenuAction holding
                    // this listener and code 0 is handed to the ads manager's showInterstitial.
                    PendingMenuAction fontAction = new PendingMenuAction(this, 0);
                    mainActivity.adsManager.showInterstitial(fontAction);
                } else if (itemId == R.id.correctHijri) {
                    // The correction dialog is offered only on API 26 (Android 8.0) and above;
                    // older devices get a toast instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        TextView hijriDateTextView = mainActivity.findViewById(R.id.hijriDateTextView);

                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                        builder.setTitle("تصحيح التاريخ الهجري:");
                        builder.setMessage("الزيادة للأيام: 0 الحالي، 1 يزيد يوم، -1 ينقص يوم");
                        final EditText input = new EditText(mainActivity);
                        // The input is signed so that negative corrections such as -1 can be
                        // typed.
                        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        builder.setView(input);
                        // The stored correction is loaded into the static
                        // Calendar_Activity.dateCorrection and prefilled, so the dialog opens on
                        // the current value, or 0 if none was saved. It reads from
                        // getPreferences(MODE_PRIVATE), not from the preferences field that other
                        // items write to.
                        SharedPreferences prefs = mainActivity.getPreferences(Context.MODE_PRIVATE);
                        Calendar_Activity.dateCorrection = prefs.getInt("correctionValue", 0);
                        input.setText(String.valueOf(Calendar_Activity.dateCorrection));

                        // HijriCorrectionClickListener receives the input, the date TextView and
                        // the activity so it can apply the entered value.
                        builder.setPositiveButton("تأكيد", new HijriCorrectionClickListener(input, hijriDateTextView, mainActivity));
                        builder.setNegativeButton("إلغاء", new CancelClickListener(4));
                        builder.show();
                    } else {
                        Toast.makeText(mainActivity, "هذه الميزة تحتاج أندرويد 8.0 فأعلى", Toast.LENGTH_SHORT).show();
                    }
                } else if (itemId == R.id.enable_night_mode) {
                    // Popup menus do not toggle checkable items on their own, so the new state is
                    // computed as the inverse of the current one and set back on the item.
                    boolean isChecked = !item.isChecked();
                    item.setChecked(isChecked);
                    mainActivity.nightModeEnabled = isChecked;
                    if (isChecked) {
                        mainActivity.applyDarkTheme();
                    } else {
                        mainActivity.applyLightTheme();
                    }
                    // The new state is saved under isNightModeEnabledMain before restoreListState
                    // runs.
                    SharedPreferences.Editor editor = mainActivity.preferences.edit();
                    editor.putBoolean("isNightModeEnabledMain", isChecked);
                    editor.apply();
                    mainActivity.restoreListState();
                } else if (itemId == R.id.hidd_first_butn) {
                    // Checked means hidden: a checked item sets layButs to GONE, and an unchecked
                    // one makes them visible.
                    boolean isChecked = !item.isChecked();
                    item.setChecked(isChecked);
                    if (isChecked) {
                        mainActivity.layButs.setVisibility(View.GONE);
                    } else {
                        mainActivity.layButs.setVisibility(View.VISIBLE);
                    }
                    SharedPreferences.Editor editor = mainActivity.preferences.edit();
                    // The value stored under isVisible is true when the buttons are hidden,
                    // matching the checked state rather than the visibility.
                    editor.putBoolean("isVisible", isChecked);
                    editor.apply();
                    mainActivity.restoreListState();
                } else if (itemId == R.id.default_menu) {
                    // Reset erases every stored preference first, then writes back the default
                    // font, size, colors and night-mode flag through the same editor.
                    SharedPreferences.Editor editor = mainActivity.preferences.edit();
                    editor.clear();
                    editor.apply();
                    mainActivity.applyLightTheme();
                    mainActivity.nightModeEnabled = false;
                    String fontPath = "fontmain/font2.arc";
                    float fontSize = 24.0f;
                    String fontColor = "#000000";
                    String fontColorNight = "#FFFFFF";
                    String borderColor = "#FFFFFF";
                    String borderColorNight = "#000000";
                    editor.putString("font_path", fontPath);
                    editor.putFloat("font_size", fontSize);
                    editor.putString("font_color", fontColor);
                    editor.putString("font_color_night", fontColorNight);
                    editor.putString("border_color", borderColor);
                    editor.putString("border_color_night", borderColorNight);
                    editor.putBoolean("isNightModeEnabledMain", false);
                    editor.apply();
                    Typeface tf;
                    // createFromAsset throws a RuntimeException when the asset cannot be loaded,
                    // so the default typeface is used instead.
                    try {
                        tf = Typeface.createFromAsset(mainActivity.getAssets(), fontPath);
                    } catch (RuntimeException e) {
                        tf = Typeface.DEFAULT;
                    }
                    // The activity's in-memory fields are set to the same defaults just stored
                    // before restoreListState runs. The night colors are the same literals written
                    // under the night keys.
                    mainActivity.appTypeface = tf;
                    mainActivity.fontSize = fontSize;
                    mainActivity.fontColor = fontColor;
                    mainActivity.borderColor = borderColor;
                    mainActivity.nightFontColor = "#FFFFFF";
                    mainActivity.nightBorderColor = "#000000";
                    mainActivity.restoreListState();
                } else if (itemId == R.id.menu_More_app) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                    // resolveActivity is checked first so that startActivity is never called when
                    // no app can open the link.
                    if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.startActivity(intent);
                    }
                } else if (itemId == R.id.menu_rating) {
                    String packageName = mainActivity.getPackageName();
                    try {
                        // The store app's market scheme is tried first. If nothing handles it, the
                        // ActivityNotFoundException leads to the web page for the same package.
                        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                } else if (itemId == R.id.menu_sharing) {
                    Intent sendIntent = new Intent();
                    String packageName = mainActivity.getPackageName();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The share text is the app name followed by a store web link built from the
                    // package name.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "تطبيق " + mainActivity.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + packageName);
                    if (sendIntent.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.startActivity(Intent.createChooser(sendIntent, "مشاركة التطبيق"));
                    }
                } else if (itemId == R.id.menu_sendmail) {
                    String[] recipients = {"contact@example.com"};
                    Intent mailIn = new Intent(Intent.ACTION_SEND);
                    mailIn.putExtra(Intent.EXTRA_EMAIL, recipients);
                    mailIn.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name));
                    mailIn.putExtra(Intent.EXTRA_TEXT, "السلام عليكم ورحمة الله وبركاته :");
                    // The message/rfc822 type limits the chooser to apps that handle email.
                    mailIn.setType("message/rfc822");
                    if (mailIn.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.startActivity(Intent.createChooser(mailIn, "Send Email"));
                    }
                } else if (itemId == R.id.about_men) {
                    // About also goes through the ads manager, like the font item, but with
                    // PendingMenuAction code 1.
                    PendingMenuAction aboutAction = new PendingMenuAction(this, 1);
                    mainActivity.adsManager.showInterstitial(aboutAction);
                } else if (itemId == R.id.my_face) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.facebook.com/example.profile"));
                    mainActivity.startActivity(intent);
                } else if (itemId == R.id.my_faceHom) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.facebook.com/example.page/"));
                    mainActivity.startActivity(intent);
                } else if (itemId == R.id.my_whatsapp) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://chat.whatsapp.com/EXAMPLE_INVITE"));
                    mainActivity.startActivity(intent);
                } else if (itemId == R.id.my_telegram) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://t.me/example_channel"));
                    mainActivity.startActivity(intent);
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                // For the marker menu, the target listener carries the clicked row's position and
                // the adapter that owns the list.
                MarkerLongClickListener listener = (MarkerLongClickListener) target;
                int position = listener.position;
                BookListAdapter host = listener.host;
                int markerActionId = item.getItemId();
                if (markerActionId == R.id.action_delete) {
                    SQLiteOpenHelper helper = host.activity.databaseHelper;
                    String id = host.items.get(position).id;
                    // Deletes the Marker row whose id matches the clicked entry, binding the id as
                    // a query argument, then calls loadMarkers on the activity again.
                    helper.getWritableDatabase().delete("Marker", "id = ?", new String[]{id});
                    host.activity.loadMarkers();
                } else if (markerActionId == R.id.action_rename) {
                    Activity_MainBook owner = host.activity;
                    BookEntry book = host.items.get(position);
                    String userId = book.id;
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner);
                    builder.setTitle("تعديل العنوان");
                    // The dialog is not cancelable, so a back press or an outside touch cannot
                    // close it; only the buttons can.
                    builder.setCancelable(false);
                    final EditText input = new EditText(owner);
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                    input.setText(book.mainTitle);
                    builder.setView(input);
                    // The buttons are declared with null listeners so that they exist, and are
                    // rewired after show() because getButton returns them only once the dialog is
                    // shown. A listener set directly on the button view keeps a click from
                    // auto-dismissing the dialog.
                    builder.setPositiveButton("تأكيد", null);
                    builder.setNegativeButton("إلغاء", null);
                    builder.setNeutralButton("تفريغ الحقل", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The confirm listener gets the entry's id, the entry and the dialog, so it
                    // can act on the entry and close the dialog itself.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RenameConfirmClickListener(owner, input, userId, book, dialog));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new CancelClickListener(dialog, 0));
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ClearFieldClickListener(input, 0));
                } else {
                    handled = false;
                }
                return handled;
            default:
                Activity_WebView webActivity = (Activity_WebView) target;
                int pageActionId = item.getItemId();
                if (pageActionId == R.id.jumpToStart) {
                    // Page indexes are zero-based, so 0 is the first page.
                    webActivity.pdfView.jumpTo(0);
                } else if (pageActionId == R.id.jumpToEnd) {
                    // The last page is count minus 1; for example, 120 pages jump to index 119.
                    webActivity.pdfView.jumpTo((webActivity.pdfView.getPageCount() - 1));
                } else if (pageActionId == R.id.screen_retot) {
                    // Flips the requested orientation based on the current configuration: portrait
                    // requests landscape, and any other orientation requests portrait.
                    if (webActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        webActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        webActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else if (pageActionId == R.id.go_page) {
                    // The page count is captured when the dialog opens and is handed to
                    // PageJumpListener.
                    int max = webActivity.pdfView.getPageCount();
                    AlertDialog.Builder builder = new AlertDialog.Builder(webActivity);
                    builder.setTitle("انتقل إلى صفحة");
                    final EditText input = new EditText(webActivity);
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    builder.setView(input);
                    builder.setPositiveButton("ذهاب", null);
                    builder.setNegativeButton("إلغاء", new NegativeClickListener(3));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // As in the rename dialog, the positive click is rewired after show(), so the
                    // jump listener controls when the dialog closes.
                    dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new PageJumpListener(webActivity, input, max, dialog));
                } else if (pageActionId == R.id.autoscroll_tow) {
                    // Checked selects bindPlayControlsAlt and unchecked selects bindPlayControls;
                    // the state is saved under isAutoScrull_towEnabled.
                    boolean isChecked = !item.isChecked();
                    item.setChecked(isChecked);
                    if (isChecked) {
                        webActivity.bindPlayControlsAlt();
                    } else {
                        webActivity.bindPlayControls();
                    }
                    SharedPreferences.Editor editor = webActivity.sharedPreferences.edit();
                    editor.putBoolean("isAutoScrull_towEnabled", isChecked);
                    editor.apply();
                } else if (pageActionId == R.id.horiz_ver) {
                    boolean isChecked = !item.isChecked();
                    item.setChecked(isChecked);
                    // Auto scroll is stopped before switching to horizontal loading. The vertical
                    // branch instead makes card_startmryr visible again before loading.
                    if (isChecked) {
                        webActivity.stopAutoScroll();
                        webActivity.loadPdfHorizontal();
                    } else {
                        CardView cardV = webActivity.findViewById(R.id.card_startmryr);
                        cardV.setVisibility(View.VISIBLE);
                        webActivity.loadPdfVertical();
                    }
                    SharedPreferences.Editor editor = webActivity.sharedPreferences.edit();
                    editor.putBoolean("horiz_ver_scroll", isChecked);
                    editor.apply();
                } else if (pageActionId == R.id.save_d) {
                    // Saving depends on the payment state: only when isSubscribed() is true does
                    // the file-name dialog appear, and otherwise an offer dialog is shown.
                    if (((SubscriptionState) webActivity.mgrPayment.state).isSubscribed()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(webActivity);
                        builder.setTitle("حفظ الكتاب (PDF)");
                        builder.setMessage("أدخل اسم الملف لحفظ الكتاب في هاتفك:");
                        final EditText input = new EditText(webActivity);
                        input.setSingleLine(true);
                        input.setText("مجربات الديربي الكبير");
                        input.setSelection(input.getText().length());

                        FrameLayout container = new FrameLayout(webActivity);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        // The side margins are 16 dp converted to pixels by screen density, for
                        // example 32 px at density 2.0. The top and bottom 8 are raw pixels.
                        int margin = (int) (webActivity.getResources().getDisplayMetrics().density * 16);
                        params.setMargins(margin, 8, margin, 8);
                        input.setLayoutParams(params);
                        container.addView(input);
                        builder.setView(container);

                        builder.setPositiveButton("حفظ", null);
                        builder.setNegativeButton("إلغاء", new NegativeClickListener(2));

                        AlertDialog dialog = builder.create();
                        dialog.show();

                        // getButton is only valid after show(), and the null check guards the
                        // recolor.
                        TextView positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
                        if (positiveButton != null) {
                            positiveButton.setTextColor(Color.parseColor("#ec4f00"));

                        }
                        // The positive click is replaced after show(), so AzkarPageCloseListener,
                        // given the input and the dialog, decides when the dialog closes.
                        dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new AzkarPageCloseListener(webActivity, input, dialog, 3));
                    } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(webActivity);
                        builder.setTitle("ميزة حصرية لعملاء VIP");
                        String message = "خدمة حفظ الكتاب بصيغة PDF على جهازك هي ميزة حصرية لمشتركي VIP.\n\n" +
                                "اشترك الآن للاستمتاع بحفظ الكتاب ومميزات أخرى حصرية.";
                        builder.setMessage(message);

                        // ViewerClickListener with code 0 handles the offer dialog's positive
                        // button.
                        builder.setPositiveButton("عرض خطط الاشتراك", new ViewerClickListener(0, webActivity));
                        builder.setNegativeButton("عودة", new NegativeClickListener(4));

                        AlertDialog dialog = builder.create();
                        dialog.show();

                        TextView positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
                        if (positiveButton != null) {
                            positiveButton.setTextColor(Color.parseColor("#ec4f00"));

                        }
                        TextView negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);
                        if (negativeButton != null) {
                            negativeButton.setTextColor(Color.GRAY);
                        }
                    }
                } else {
                    handled = false;
                }
                return handled;
        }
    }

}
