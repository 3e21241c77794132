/*
 * Routes every click on the main book screen through one listener whose integer action, fixed at
 * construction, picks a branch of a single switch in onClick. Each branch reads or changes state
 * held by the activity it was given: its preferences, search field and results, the GlobalVar page
 * selection, font size and colour-picker flag. Many branches end by calling restoreListState on
 * that activity. Other branches build dialogs, a popup menu or intents and pass their follow-up
 * clicks to separate listener classes. One branch wires a label in its own dialog back to this
 * class with action 6, so the azkar dialog can open the app-links dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import androidx.core.app.NotificationManagerCompat;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.Activity_WebView;
import com.dorroza.mgrabat.Billing.SubscriptionActivity;
import com.dorroza.mgrabat.GlobalVar;
import com.dorroza.mgrabat.R;
import com.dorroza.mgrabat.ReminderDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Both fields are final, so an instance uses the same action and activity for every click it gets,
 * and one instance can serve several views that should behave alike.
 */
public final class MainBookClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 20 have their own case, and any other value,
     * negative ones included, falls to the default branch that selects the Marker page.
     */
    public final int action;
    /**
     * Target of every branch. The listener keeps no state of its own beyond these two fields.
     */
    public final Activity_MainBook activity;

    public MainBookClickListener(Activity_MainBook activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Opens the reminder dialog when notifications are allowed, and otherwise asks the
                // activity to show its permission dialog instead.
                Activity_MainBook book = this.activity;
                // On API 33 and above the check goes through NotificationManagerCompat. Below
                // that the system service is used directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!NotificationManagerCompat.from(book).areNotificationsEnabled()) {
                        book.showNotificationPermissionDialog();
                        return;
                    }
                    new ReminderDialog().showReminderDialog(book);
                    return;
                }
                NotificationManager notificationManager = (NotificationManager) book.getSystemService(Context.NOTIFICATION_SERVICE);
                // If the system service comes back null, the check is skipped and the reminder
                // dialog opens as if notifications were enabled.
                if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
                    book.showNotificationPermissionDialog();
                    return;
                }
                new ReminderDialog().showReminderDialog(book);
                return;
            }
            case 1: {
                Activity_MainBook book = this.activity;
                // Actions 1 to 4 map to MainBookRunnable codes 3, 0, 1 and 2 respectively, not to the
                // same number. Keep this mapping when reordering cases.
                book.adsManager.showAdThen(new MainBookRunnable(book, 3));
                return;
            }
            case 2: {
                Activity_MainBook book = this.activity;
                book.adsManager.showAdThen(new MainBookRunnable(book, 0));
                return;
            }
            case 3: {
                Activity_MainBook book = this.activity;
                book.adsManager.showAdThen(new MainBookRunnable(book, 1));
                return;
            }
            case 4: {
                Activity_MainBook book = this.activity;
                book.adsManager.showAdThen(new MainBookRunnable(book, 2));
                return;
            }
            case 5: {
                Activity_MainBook book = this.activity;
                // Opens the subscription screen directly, with no ad shown first, unlike actions 1
                // to 4.
                book.startActivity(new Intent(book, SubscriptionActivity.class));
                return;
            }
            case 6: {
                // Holds the same five buttons as the locals below, so they can be disabled
                // together in one call.
                Button[] appButtons = new Button[5];
                Activity_MainBook book = this.activity;
                Dialog dialog = new Dialog(book);
                dialog.setContentView(LayoutInflater.from(book).inflate(R.layout.dialog_azkar_app, null));
                Window window = dialog.getWindow();
                // Throws NullPointerException if the dialog has no window, before any window
                // attribute is touched.
                Objects.requireNonNull(window);
                // A transparent window lets the layout's own background show instead of the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Starts from the window's current attributes, so only width, height and gravity
                // differ from the defaults.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // A full-width dialog sized to its content, centred on screen.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.show();
                final Button nawwyButton = (Button) dialog.findViewById(R.id.azkar_app_nawwy);
                appButtons[0] = nawwyButton;
                final Button ibnsnyButton = (Button) dialog.findViewById(R.id.azkar_app_ibnsny);
                appButtons[1] = ibnsnyButton;
                final Button ryadslhenButton = (Button) dialog.findViewById(R.id.azkar_app_ryadslhen);
                appButtons[2] = ryadslhenButton;
                final Button ald3aamstButton = (Button) dialog.findViewById(R.id.azkar_app_ald3aamst);
                appButtons[3] = ald3aamstButton;
                final Button asrarButton = (Button) dialog.findViewById(R.id.azkar_app_asrar);
                appButtons[4] = asrarButton;
                final CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkBox);
                final TextView backButton = (TextView) dialog.findViewById(R.id.back_azkar_app);
                // Each button is bound through the activity to its own string, which is passed
                // exactly as written, including any suffix after the ampersand.
                book.bindButtonClick(nawwyButton, "com.example.azkarnawwe&hl=ar");
                book.bindButtonClick(ibnsnyButton, "com.example.amlalyomsny");
                book.bindButtonClick(ryadslhenButton, "com.example.ryadslehen&hl=ar");
                book.bindButtonClick(ald3aamstButton, "com.example.ald3aa&hl=ar");
                book.bindButtonClick(asrarButton, "com.example.asrar&hl=ar");
                // All five app buttons start disabled. The checkbox listener is handed the same
                // five buttons along with the activity.
                Activity_MainBook.setButtonsEnabled(false, appButtons);
                checkBox.setOnCheckedChangeListener(new AppLinksCheckListener(book, nawwyButton, ibnsnyButton, ryadslhenButton, ald3aamstButton, asrarButton));
                backButton.setOnClickListener(new ClickDispatcher(0, dialog));
                return;
            }
            case 7: {
                Activity_MainBook book = this.activity;
                // Asks for confirmation before deleting. Only the positive button's
                // SettingsClickListener, built with code 1, holds the activity; the negative
                // listener gets no activity reference.
                AlertDialog.Builder builder = new AlertDialog.Builder(book);
                builder.setTitle("تأكيد الحذف");
                builder.setMessage("هل تريد حذف كل العناوين الموجودة؟");
                builder.setPositiveButton("نعم", new SettingsClickListener(book, 1));
                builder.setNegativeButton("لا", new NegativeClickListener(1));
                builder.show();
                return;
            }
            case 8: {
                Activity_MainBook book = this.activity;
                // Same yes/no pattern as the delete confirmation. The positive choice goes to
                // OpenAppClickListener with the activity, and the negative one to a
                // CancelClickListener built with code 2.
                AlertDialog.Builder builder = new AlertDialog.Builder(book);
                builder.setTitle("لا يوجد الوان اخرى");
                builder.setMessage("المزايا متاحة في التطبيق المنفصل \n هل تريد الذهاب للتطبيق؟");
                builder.setPositiveButton("نعم", new OpenAppClickListener(book));
                builder.setNegativeButton("لا", new CancelClickListener(2));
                builder.show();
                return;
            }
            case 9: {
                Activity_MainBook book = this.activity;
                // Empties the search field and its results but leaves the search bar visible and
                // the page selection untouched, unlike actions 10 and 19.
                book.main_editTextSearch.setText("");
                book.searchResults.clear();
                return;
            }
            case 10: {
                Activity_MainBook book = this.activity;
                // The text is reset only when it is not already empty, so an empty field gets no
                // extra setText call or the text-change callbacks it would fire.
                if (!book.main_editTextSearch.getText().toString().isEmpty()) {
                    book.main_editTextSearch.setText("");
                }
                book.searchResults.clear();
                ((LinearLayout) book.findViewById(R.id.main_search_lay)).setVisibility(View.GONE);
                // restoreListState runs only when a page other than the index is selected. On the
                // index page, closing search just hides the bar. Going back to the index also
                // clears the stored query.
                if (!book.globalVar.startPageId.equals("index")) {
                    GlobalVar globalVar = book.globalVar;
                    globalVar.startPageId = "index";
                    globalVar.searchQuery = null;
                    book.restoreListState();
                }
                return;
            }
            case 11: {
                Activity_MainBook book = this.activity;
                // The popup is anchored to the clicked view.
                PopupMenu popupMenu = new PopupMenu(book, view);
                popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
                MenuItem vipItem = popupMenu.getMenu().findItem(R.id.vip);
                // The title of the VIP item follows the billing state, read by casting
                // billingManager.state to SubscriptionState. With no billing manager yet, the item
                // shows the upgrade text, as for a non-subscriber.
                if (book.billingManager != null && ((SubscriptionState) book.billingManager.state).isSubscribed()) {
                    vipItem.setTitle("حالة الاشتراك");
                    SpannableString title = new SpannableString("حالة الاشتراك");
                    // Green when subscribed; the other branch uses red.
                    title.setSpan(new ForegroundColorSpan(Color.GREEN), 0, title.length(), 0);
                    vipItem.setTitle(title);
                } else {
                    vipItem.setTitle("الترقية الى بريميوم");
                    SpannableString title = new SpannableString("الترقية الى بريميوم");
                    title.setSpan(new ForegroundColorSpan(Color.RED), 0, title.length(), 0);
                    vipItem.setTitle(title);
                }
                // Both toggles are read again from preferences each time the menu opens and copied
                // into the activity's fields, so the check marks match what is stored. A key that
                // was never saved reads as false.
                book.nightModeEnabled = book.preferences.getBoolean("isNightModeEnabledMain", false);
                popupMenu.getMenu().findItem(R.id.enable_night_mode).setChecked(book.nightModeEnabled);
                book.buttonsHidden = book.preferences.getBoolean("isVisible", false);
                popupMenu.getMenu().findItem(R.id.hidd_first_butn).setChecked(book.buttonsHidden);
                // A typeface loaded from the font asset is applied to the menu items through the
                // activity before the popup is shown.
                Typeface typeface = Typeface.createFromAsset(book.getAssets(), "font_text_v.arc");
                book.applyMenuFont(popupMenu.getMenu(), typeface);
                // Force the popup to show menu icons through its hidden helper
                try {
                    // Scans PopupMenu's own declared fields for one named mPopup. If no field has
                    // that name, the loop ends without any change. Any reflection error is caught
                    // below and only printed, so the menu still opens, just without forced icons.
                    Field[] declaredFields = popupMenu.getClass().getDeclaredFields();
                    int length = declaredFields.length;
                    for (int index = 0; index < length; index++) {
                        Field field = declaredFields[index];
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popupMenu);
                            Objects.requireNonNull(menuPopupHelper);
                            // The method is looked up on the helper's runtime class and called
                            // with true. The loop stops at the first match.
                            Class.forName(menuPopupHelper.getClass().getName()).getMethod("setForceShowIcon", Boolean.TYPE).invoke(menuPopupHelper, Boolean.TRUE);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set on the anchor view before the popup is shown.
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                // Item selections from this menu go to a MenuItemClickListener built with code 0
                // and the activity.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(0, book));
                popupMenu.show();
                return;
            }
            case 12: {
                Activity_MainBook book = this.activity;
                // Actions 12 and 13 open the same colour picker dialog. The only difference
                // between them is this flag, which is set before the dialog is shown.
                book.pickingBorderColor = false;
                book.showColorPickerDialog();
                return;
            }
            case 13: {
                Activity_MainBook book = this.activity;
                book.pickingBorderColor = true;
                book.showColorPickerDialog();
                return;
            }
            case 14: {
                Activity_MainBook book = this.activity;
                // Raises the size by one with no upper limit in this code, so 18 becomes 19. The
                // size is saved with the stored font path, or with the default path if none was
                // saved, and then restoreListState is called.
                book.fontSize += 1.0f;
                book.saveFontSettings(book.preferences.getString("font_path", "fontmain/font2.arc"), book.fontSize);
                book.restoreListState();
                return;
            }
            case 15: {
                Activity_MainBook book = this.activity;
                Dialog dialog = new Dialog(book);
                // Builds the azkar reader: a top-anchored dialog holding a WebView, a ScrollView
                // and a column of labels, each bound to one asset page.
                dialog.setContentView(LayoutInflater.from(book).inflate(R.layout.dialog_azkar, null));
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // This dialog sits at the top of the screen, unlike the centred app-links dialog.
                layoutParams.gravity = Gravity.TOP;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.show();
                final WebView webView = (WebView) dialog.findViewById(R.id.azkar_webveiw);
                final ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.scroll_azkar);
                final TextView backAzkar = (TextView) dialog.findViewById(R.id.back_azkar);
                final TextView butAzkrSbahMsaa = (TextView) dialog.findViewById(R.id.but_azkr_sbah_msaa);
                final TextView butPrayer = (TextView) dialog.findViewById(R.id.but_prayer);
                final TextView fdaelAzkar = (TextView) dialog.findViewById(R.id.fdael_azkar);
                final TextView quranDua = (TextView) dialog.findViewById(R.id.quran_dua);
                final TextView sunaaDua = (TextView) dialog.findViewById(R.id.sunaa_dua);
                final TextView fadeelSallwat = (TextView) dialog.findViewById(R.id.fadeel_sallwat);
                final TextView asmmaHosna = (TextView) dialog.findViewById(R.id.asmma_hosna);
                final TextView ayatShfaa = (TextView) dialog.findViewById(R.id.ayat_shfaa);
                final TextView ayatHfez = (TextView) dialog.findViewById(R.id.ayat_hfez);
                final TextView ad3yaAhzab = (TextView) dialog.findViewById(R.id.ad3ya_ahzab);
                final TextView fdaeelSunn = (TextView) dialog.findViewById(R.id.fdaeel_sunn);
                final TextView fdaeelDuha = (TextView) dialog.findViewById(R.id.fdaeel_duha);
                final TextView fdaeelAljom3a = (TextView) dialog.findViewById(R.id.fdaeel_aljom3a);
                final TextView qyamAllel = (TextView) dialog.findViewById(R.id.qyam_allel);
                final TextView azkarB3dsall = (TextView) dialog.findViewById(R.id.azkar_b3dsall);
                final TextView duaaAzan = (TextView) dialog.findViewById(R.id.duaa_azan);
                final TextView sallaIstkhara = (TextView) dialog.findViewById(R.id.salla_istkhara);
                final TextView duaaWdoee = (TextView) dialog.findViewById(R.id.duaa_wdoee);
                final TextView azkarSleep = (TextView) dialog.findViewById(R.id.azkar_sleep);
                final TextView duaaSafar = (TextView) dialog.findViewById(R.id.duaa_safar);
                final TextView duaaMasjed = (TextView) dialog.findViewById(R.id.duaa_masjed);
                final TextView duaaDayn = (TextView) dialog.findViewById(R.id.duaa_dayn);
                final TextView duaaMayet = (TextView) dialog.findViewById(R.id.duaa_mayet);
                final TextView akarApp = (TextView) dialog.findViewById(R.id.akar_app);
                // JavaScript is turned on for the pages bound below.
                webView.getSettings().setJavaScriptEnabled(true);
                // Dark rendering of the pages where the WebView supports it
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettings settings = webView.getSettings();
                    WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
                }
                // Algorithmic darkening is allowed when supported, through the platform setter
                // from API 33 and through the compat setter below it.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettings settings = webView.getSettings();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        settings.setAlgorithmicDarkeningAllowed(true);
                    } else {
                        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true);
                    }
                }
                // File and content access and DOM storage are enabled. Zoom controls are off, and
                // only vertical scrolling shows a bar.
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setAllowContentAccess(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setDisplayZoomControls(false);
                webView.setVerticalScrollBarEnabled(true);
                webView.setHorizontalScrollBarEnabled(false);
                // Each label id is paired with one asset page, 23 pairs in all. bindDialogClick
                // gets the dialog, the shared WebView and ScrollView, and the page path. The
                // but_prayer label maps to page_4_2, which sits between pages 4 and 5.
                book.bindDialogClick(dialog, R.id.but_azkr_sbah_msaa, webView, scrollView, "azkar/page_1.htm");
                book.bindDialogClick(dialog, R.id.fdael_azkar, webView, scrollView, "azkar/page_2.htm");
                book.bindDialogClick(dialog, R.id.quran_dua, webView, scrollView, "azkar/page_3.htm");
                book.bindDialogClick(dialog, R.id.sunaa_dua, webView, scrollView, "azkar/page_4.htm");
                book.bindDialogClick(dialog, R.id.but_prayer, webView, scrollView, "azkar/page_4_2.htm");
                book.bindDialogClick(dialog, R.id.fadeel_sallwat, webView, scrollView, "azkar/page_5.htm");
                book.bindDialogClick(dialog, R.id.asmma_hosna, webView, scrollView, "azkar/page_6.htm");
                book.bindDialogClick(dialog, R.id.ayat_shfaa, webView, scrollView, "azkar/page_7.htm");
                book.bindDialogClick(dialog, R.id.ayat_hfez, webView, scrollView, "azkar/page_8.htm");
                book.bindDialogClick(dialog, R.id.ad3ya_ahzab, webView, scrollView, "azkar/page_9.htm");
                book.bindDialogClick(dialog, R.id.fdaeel_sunn, webView, scrollView, "azkar/page_10.htm");
                book.bindDialogClick(dialog, R.id.fdaeel_duha, webView, scrollView, "azkar/page_11.htm");
                book.bindDialogClick(dialog, R.id.fdaeel_aljom3a, webView, scrollView, "azkar/page_12.htm");
                book.bindDialogClick(dialog, R.id.qyam_allel, webView, scrollView, "azkar/page_13.htm");
                book.bindDialogClick(dialog, R.id.azkar_b3dsall, webView, scrollView, "azkar/page_14.htm");
                book.bindDialogClick(dialog, R.id.duaa_azan, webView, scrollView, "azkar/page_15.htm");
                book.bindDialogClick(dialog, R.id.salla_istkhara, webView, scrollView, "azkar/page_16.htm");
                book.bindDialogClick(dialog, R.id.duaa_wdoee, webView, scrollView, "azkar/page_17.htm");
                book.bindDialogClick(dialog, R.id.azkar_sleep, webView, scrollView, "azkar/page_18.htm");
                book.bindDialogClick(dialog, R.id.duaa_safar, webView, scrollView, "azkar/page_19.htm");
                book.bindDialogClick(dialog, R.id.duaa_masjed, webView, scrollView, "azkar/page_20.htm");
                book.bindDialogClick(dialog, R.id.duaa_dayn, webView, scrollView, "azkar/page_21.htm");
                book.bindDialogClick(dialog, R.id.duaa_mayet, webView, scrollView, "azkar/page_22.htm");
                // The back label is not one of the page bindings. It gets its own listener holding
                // the WebView, the ScrollView and the dialog.
                backAzkar.setOnClickListener(new AzkarPageCloseListener(book, webView, scrollView, dialog));
                // Reuses this class with action 6, so this label opens the app-links dialog from
                // inside the azkar dialog.
                akarApp.setOnClickListener(new MainBookClickListener(book, 6));
                // Lists all 25 labels, the back and app labels included, so the loop below gives
                // them one shared font and size.
                View[] views = {backAzkar, butAzkrSbahMsaa, butPrayer, fdaelAzkar, quranDua, sunaaDua, fadeelSallwat, asmmaHosna, ayatShfaa, ayatHfez, ad3yaAhzab, fdaeelSunn, fdaeelDuha, fdaeelAljom3a, qyamAllel, azkarB3dsall, duaaAzan, sallaIstkhara, duaaWdoee, azkarSleep, duaaSafar, duaaMasjed, duaaDayn, duaaMayet, akarApp};
                Typeface typeface = Typeface.createFromAsset(book.getApplicationContext().getAssets(), "font_text_v.arc");
                // Size is given in pixels, so 16 is first scaled by screen density to get 16dp. For
                // example, density 2.0 gives 32 px and density 3.0 gives 48 px.
                float textSize = book.getResources().getDisplayMetrics().density * 16.0f;
                // The bound of 25 must equal the array length; adding or removing a label means
                // changing both. Views missing from the layout come back null and are skipped.
                for (int index = 0; index < 25; index++) {
                    View item = views[index];
                    if (item != null) {
                        // Each entry is cast back to TextView, so only TextViews may go into the
                        // array.
                        TextView label = (TextView) item;
                        label.setTypeface(typeface);
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }
                return;
            }
            case 16: {
                Activity_MainBook book = this.activity;
                // Mirror of action 14: lowers the size by one, with no lower limit in this code,
                // saves it with the stored or default font path, then calls restoreListState.
                book.fontSize -= 1.0f;
                book.saveFontSettings(book.preferences.getString("font_path", "fontmain/font2.arc"), book.fontSize);
                book.restoreListState();
                return;
            }
            case 17: {
                // Hands the click entirely to the activity's own back handling.
                this.activity.handleBack();
                return;
            }
            case 18: {
                Activity_MainBook book = this.activity;
                // try-with-resources closes the reader, the stream reader and the asset stream
                // whether the read succeeds or fails.
                try (InputStream stream = book.getAssets().open("help_main.txt");
                     InputStreamReader inputStreamReader = new InputStreamReader(stream);
                     BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                    StringBuilder helpHtml = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line != null) {
                            // Lines are joined again with newlines. Because the text is parsed as
                            // HTML, those newlines count as spaces, and visible breaks come only
                            // from tags in the file.
                            helpHtml.append(line).append("\n");
                        } else {
                            // Parsing starts only once the reader returns null at end of file. An
                            // empty file gives an empty message.
                            Spanned spanned = Html.fromHtml(helpHtml.toString(), Html.FROM_HTML_MODE_LEGACY);
                            SpannableString message = new SpannableString(spanned);
                            // Enlarges the whole help text by 20%.
                            message.setSpan(new RelativeSizeSpan(1.2f), 0, message.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(book);
                            builder.setTitle(book.getText(R.string.help));
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setMessage(message);
                            // The close button's listener is a CancelClickListener built with code
                            // 1.
                            CancelClickListener listener = new CancelClickListener(1);
                            builder.setNegativeButton(book.getText(R.string.dilog_close), listener);
                            // The negative button, the one given the close text above, is styled on
                            // the dialog returned by show().
                            TextView closeButton = builder.show().getButton(DialogInterface.BUTTON_NEGATIVE);
                            // 18 is in scaled pixels, the unit the one-argument setTextSize uses.
                            closeButton.setTextSize(18.0f);
                            closeButton.setTypeface(Typeface.DEFAULT_BOLD);
                            closeButton.setTextColor(Color.parseColor("#ec4f00"));
                            return;
                        }
                    }
                } catch (IOException e) {
                    // On a read failure the stack trace is printed and no dialog appears.
                    e.printStackTrace();
                    return;
                }
            }
            case 19: {
                Activity_MainBook book = this.activity;
                ((LinearLayout) book.findViewById(R.id.main_search_lay)).setVisibility(View.GONE);
                if (!book.globalVar.startPageId.equals("index")) {
                    book.searchResults.clear();
                    GlobalVar globalVar = book.globalVar;
                    globalVar.startPageId = "index";
                    globalVar.searchQuery = null;
                    book.restoreListState();
                }
                return;
            }
            case 20: {
                Activity_MainBook book = this.activity;
                // The index is selected and restoreListState runs before the last-read page is
                // checked, so the list returns to the index even when there is nothing to reopen.
                book.globalVar.startPageId = "index";
                book.restoreListState();
                String pageId = book.globalVar.lastReadPageId;
                // A null, empty or "0" value all count as no page. Any other value is passed as
                // page_id to the web view screen; otherwise a short toast is shown.
                if (pageId != null && !pageId.isEmpty() && !pageId.equals("0")) {
                    Intent intent = new Intent(book, Activity_WebView.class);
                    intent.putExtra("page_id", pageId);
                    book.startActivity(intent);
                    return;
                }
                Toast.makeText(book, "لا يوجد صفحة تمت قراءتها مؤخراً", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Activity_MainBook book = this.activity;
                // Every action without its own case ends up here and selects the Marker page
                // before restoreListState runs.
                book.globalVar.startPageId = "Marker";
                book.restoreListState();
                return;
            }
        }
    }

    /**
     * The source argument is ignored, so this gives the same listener as the two-argument
     * constructor.
     */
    public MainBookClickListener(Activity_MainBook activity, Object source, int action) {
        this.action = action;
        this.activity = activity;
    }
}
