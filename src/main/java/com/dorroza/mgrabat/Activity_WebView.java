/*
 * Displays a bundled PDF book in a PDFView. It opens at the page given by the "page_id" intent
 * extra, or at the page restored from saved state, and keeps reader settings such as night mode,
 * scroll direction and auto-scroll speed in the "MyPrefs" preferences. onCreate wires up the views
 * and listener objects, then picks vertical or horizontal loading, and each loader registers
 * PdfLoadListener callbacks on the configurator. updateTitleForPage maps a page to a heading,
 * first from the Marker table and otherwise from page ranges built out of the assets file
 * data.xml, and records the heading and page in the GlobalVar application object. Auto-scroll is a
 * ValueAnimator over the view's position offset, started by startAutoScroll and undone by
 * stopAutoScroll, which onPause and onStop also call.
 */
package com.dorroza.mgrabat;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.Xml;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionRunnable;
import unnamed.AdsManager;
import androidx.activity.EdgeToEdge;
import unnamed.AssetsXmlHelper;
import unnamed.AutoScrollEndListener;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BookDatabaseHelper;
import unnamed.BookEntry;
import unnamed.CustomTypefaceSpan;
import unnamed.NightModeListener;
import unnamed.BackPressedCallback;
import unnamed.BookDocumentSource;
import unnamed.PdfLoadListener;
import unnamed.SaveFileTask;
import unnamed.SystemBarsController;
import unnamed.SubscriptionHolder;
import unnamed.SubscriptionState;
import unnamed.TargetAnimatorListener;
import unnamed.ViewCompatTags;
import unnamed.ViewPaddingListener;
import unnamed.WebViewClickListener;
import unnamed.WebViewControlListener;

public class Activity_WebView extends AppCompatActivity {

    /**
     * File name waiting on the storage permission result; empty means there is nothing to save.
     */
    public String pendingFileName = "";
    /**
     * Built with this activity as context; updateTitleForPage opens a readable database from it on
     * every lookup.
     */
    public final BookDatabaseHelper dbHelper = new BookDatabaseHelper(this);
    /**
     * The page this screen was opened with, 1-based as received. The loaders pass currentPage - 1
     * as the zero-based default page, and onPause stores the viewer position under this number as
     * a string key.
     */
    public int currentPage;
    public PDFView pdfView;
    /**
     * Read from "horiz_ver_scroll" in onCreate; true selects loadPdfHorizontal and false selects
     * loadPdfVertical.
     */
    public boolean horizontalScroll;
    public FrameLayout adContainer;
    /**
     * Created and shown by whichever loader runs, and set so the user cannot cancel it.
     */
    public ProgressDialog progressDialog;

    public AdsManager mgrADs;
    public GlobalVar globalVar;

    public SharedPreferences sharedPreferences;

    public TextView titleView, hideButtons, nightModeText;
    public TextView backButton, helpButton;
    public SubscriptionHolder mgrPayment;
    /**
     * Only its context field is used here, as the source of the asset manager that opens data.xml
     * in updateTitleForPage.
     */
    public final AssetsXmlHelper dbHelperlod_xml = new AssetsXmlHelper(this);
    public Button startmryr, slo_tmryr, stoptmryr;
    public LinearLayout textLayout, linear_all_butt;

    /**
     * Order matters in this method: views and preferences are read first, the play buttons are
     * bound from the saved mode, night mode is applied before its listener is attached, and the
     * PDF is loaded last with the settings gathered above.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_webview);

        pdfView = findViewById(R.id.pdfView);
        textLayout = findViewById(R.id.Lay_show_text);
        windowController = new SystemBarsController(getWindow(), getWindow().getDecorView());
        ViewPaddingListener paddingListener = new ViewPaddingListener(2);
        // reading this field makes sure ViewCompatTags is initialized before the listener is set
        WeakHashMap viewMap = ViewCompatTags.viewMap;
        // EdgeToEdge lets content draw under the system bars, so the insets for textLayout are
        // routed to the padding listener created above.
        ViewCompat.setOnApplyWindowInsetsListener(textLayout, paddingListener);
        mgrADs = new AdsManager(this);
        adContainer = findViewById(R.id.adView_banner_admob);
        MaxAdView adView_banner = findViewById(R.id.adView_banner);
        mgrADs.loadBanner(adContainer, adView_banner);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 3));
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Keeps the display from timing out while the book is open, including during long
        // auto-scroll animations.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mgrPayment = SubscriptionHolder.getInstance(this);
        RelativeLayout status_titlicon = findViewById(R.id.status_titlicon);
        titleView = findViewById(R.id.web_page_title);
        ImageView vip_icon = findViewById(R.id.vip_icon);
        // Subscribed users get the plan_status background, a black title and a visible VIP icon.
        // Everyone else gets a blue background, a white title and a hidden icon.
        if (((SubscriptionState) mgrPayment.state).isSubscribed()) {
            status_titlicon.setBackgroundResource(R.drawable.plan_status);
            if (titleView != null) {
                titleView.setTextColor(Color.parseColor("#000000"));
            }
            vip_icon.setVisibility(View.VISIBLE);
        } else {
            status_titlicon.setBackgroundColor(Color.parseColor("#71B6F1"));
            if (titleView != null) {
                titleView.setTextColor(Color.parseColor("#ffffff"));
            }
            vip_icon.setVisibility(View.GONE);
        }
        vip_icon.setOnClickListener(new WebViewControlListener(this, 1));
        // Decides which listener set the three play buttons receive: modes 5, 6 and 0 when true,
        // or modes 2, 3 and 4 when false.
        animatedScrollEnabled = sharedPreferences.getBoolean("isAutoScrull_towEnabled", false);
        horizontalScroll = sharedPreferences.getBoolean("horiz_ver_scroll", false);
        backButton = findViewById(R.id.web_but_back);
        helpButton = findViewById(R.id.web_but_help);
        backButton.setOnClickListener(new WebViewClickListener(this, 0));
        helpButton.setOnClickListener(new WebViewClickListener(this, 1));
        startmryr = findViewById(R.id.startmryr);
        slo_tmryr = findViewById(R.id.slo_tmryr);
        stoptmryr = findViewById(R.id.stoptmryr);
        SetTings_Card = findViewById(R.id.card_setting);
        ADD_nightMode_Card = findViewById(R.id.card_nightMode);
        casrd_buttof_start = findViewById(R.id.card_button_startmryr);
        casrd_slo_tmryr = findViewById(R.id.card_slo_tmryr);
        casrd_stoptmryr = findViewById(R.id.card_stoptmryr);
        // These defaults match the field initializers, so a missing preference leaves the fields
        // unchanged. The stored interval is read as an int and widened to float.
        scrollDuration = sharedPreferences.getInt("primary_scroll_speed", 2500000);
        scrollRate = sharedPreferences.getInt("backup_scroll_interval", 50);
        if (animatedScrollEnabled) {
            bindPlayControlsAlt();
        } else {
            bindPlayControls();
        }
        // The application object must be a GlobalVar or this cast throws.
        globalVar = (GlobalVar) getApplicationContext();
        Intent intent = getIntent();
        // On recreation the saved "currentPage" takes priority over the intent. On first launch
        // "page_id" must be a parseable integer, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage", 1);
        } else {
            currentPage = Integer.parseInt(intent.getStringExtra("page_id"));
        }
        // Looks up the viewer position that onPause stored for this opening page, or 0 if there is
        // none. The loaders only use it when it is above 0.
        savedPage = globalVar.pagePositions.getOrDefault(String.valueOf(currentPage), 0);
        Button but_setting = findViewById(R.id.but_setting);
        Button font_big = findViewById(R.id.font_big);
        Button font_smul = findViewById(R.id.font_smul);
        Button add_marker = findViewById(R.id.add_marker);
        nightModeButton = findViewById(R.id.nightModeButton);
        nightModeText = findViewById(R.id.nightModeText);
        hideButtons = findViewById(R.id.hide_buttns);
        linear_all_butt = findViewById(R.id.linear_all_butt);
        textFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
        nightModeText.setTypeface(textFont);
        hideButtons.setTypeface(textFont);
        hideButtons.setOnClickListener(new WebViewClickListener(this, 2));
        isNightModeEnabled = sharedPreferences.getBoolean("isNightModeEnabled", false);
        nightModeButton.setChecked(isNightModeEnabled);
        if (isNightModeEnabled) {
            textLayout.setBackgroundColor(Color.BLACK);
            pdfView.setNightMode(true);
            nightModeText.setText("وضع النهار");
            // With a black background the status bar icons are switched to light; in day mode they
            // are dark.
            windowController.setLightStatusBars(false);
        } else {
            textLayout.setBackgroundColor(Color.WHITE);
            pdfView.setNightMode(false);
            nightModeText.setText("وضع الليل");
            windowController.setLightStatusBars(true);
        }
        nightModeButton.setOnCheckedChangeListener(new NightModeListener(this));
        but_setting.setOnClickListener(new WebViewClickListener(this, 3));
        font_big.setOnClickListener(new WebViewClickListener(this, 4));
        font_smul.setOnClickListener(new WebViewClickListener(this, 5));
        add_marker.setOnClickListener(new WebViewClickListener(this, 6));
        marker_Icon = findViewById(R.id.marker_Icon);
        add_marker_icon = findViewById(R.id.add_marker_icon);
        if (titleView == null) {
            titleView = findViewById(R.id.web_page_title);
        }
        textFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
        if (titleView != null) {
            titleView.setTypeface(textFont);
        }
        // This local variable hides the field, but it reads the same "MyPrefs" file through the
        // application context.
        SharedPreferences sharedPreferences = globalVar.getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String savedTitle = sharedPreferences.getString("lastTitle", "");
        // An empty string means no title has been stored yet, so the window title, GlobalVar and
        // title view are left untouched.
        if (!savedTitle.isEmpty()) {
            setTitle(savedTitle);
            globalVar.saveLastTitle(savedTitle);
            if (titleView != null) {
                titleView.setText(savedTitle);
            }
        }
        if (horizontalScroll) {
            loadPdfHorizontal();
        } else {
            loadPdfVertical();
        }
        // Records the opening page as last read before any page-change callback has run.
        globalVar.saveLastReadPageId(String.valueOf(currentPage));
    }

    public boolean isNightModeEnabled = false;

    public float zoomLevel = 1.0f;
    public Handler scrollHandler;
    public ActionRunnable scrollRunnable;
    public Typeface textFont;

    public ImageView casrd_buttof_start;
    public CardView casrd_slo_tmryr, casrd_stoptmryr, SetTings_Card, ADD_nightMode_Card;
    public ImageView marker_Icon, add_marker_icon;
    public Switch nightModeButton;

    public final float maxZoom = 5.0f;
    public final float minZoom = 1.0f;
    public final float zoomStep = 0.01f;

    public int scrollDuration = 2500000;
    public float scrollRate = 50;

    public SystemBarsController windowController;

    public int savedPage;

    /**
     * Both bind methods set the same three buttons, so whichever runs last wins; onCreate calls
     * exactly one of them.
     */
    public final void bindPlayControls() {
        startmryr.setOnClickListener(new WebViewControlListener(this, 2));
        slo_tmryr.setOnClickListener(new WebViewControlListener(this, 3));
        stoptmryr.setOnClickListener(new WebViewControlListener(this, 4));
    }

    public final void bindPlayControlsAlt() {
        startmryr.setOnClickListener(new WebViewControlListener(this, 5));
        slo_tmryr.setOnClickListener(new WebViewControlListener(this, 6));
        stoptmryr.setOnClickListener(new WebViewControlListener(this, 0));
    }

    /**
     * Set to true by startAutoScroll and cleared by stopAutoScroll.
     */
    public boolean isAutoScrolling = false;
    public ValueAnimator scrollAnimator;

    /**
     * A running animation is cancelled first so that two animators never drive the same view at
     * once.
     */
    public final void startAutoScroll() {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }

        float currentOffset = pdfView.getPositionOffset();
        // Moves 0.05 of the document plus 1/(pageCount × 945). For example, with 100 pages and an
        // offset of 0.30 the target is about 0.3500106. Near the end, 0.98 becomes 1.03 and is
        // clamped to 1.0. With 0 pages the float division gives Infinity, which Math.min also
        // turns into 1.0.
        float targetOffset = 1.0f / (pdfView.getPageCount() * 945f) + currentOffset + 0.05f;
        targetOffset = Math.min(1.0f, targetOffset);

        scrollAnimator = ValueAnimator.ofFloat(currentOffset, targetOffset);
        // scrollDuration is the animator duration in milliseconds. The default of 2,500,000 ms is
        // about 42 minutes for one step.
        scrollAnimator.setDuration(scrollDuration);
        // A linear interpolator keeps the speed constant across the whole span.
        scrollAnimator.setInterpolator(new LinearInterpolator());

        scrollAnimator.addUpdateListener(new TargetAnimatorListener(1, this));
        scrollAnimator.addListener(new AutoScrollEndListener(this));
        // Both listeners are attached before start(), so they receive the first update and the end
        // event.
        scrollAnimator.start();

        isAutoScrolling = true;
    }

    /**
     * Works even when nothing was started, because the animator and the handler are both
     * null-checked; this is what lets onPause and onStop call it unconditionally. It also resets
     * the controls: the play icon comes back, the settings and night-mode cards show, and the
     * speed and stop cards hide.
     */
    public final void stopAutoScroll() {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        if (scrollHandler != null) {
            // Clears any pending scrollRunnable posts, so a handler-driven scroll stops as well as
            // the animator.
            scrollHandler.removeCallbacks(scrollRunnable);
        }
        isAutoScrolling = false;

        Drawable playIcon = getDrawable(R.drawable.icon_web_play);
        casrd_buttof_start.setImageDrawable(playIcon);
        SetTings_Card.setVisibility(View.VISIBLE);
        ADD_nightMode_Card.setVisibility(View.VISIBLE);
        casrd_slo_tmryr.setVisibility(View.GONE);
        casrd_stoptmryr.setVisibility(View.GONE);
    }

    public boolean animatedScrollEnabled;

    /**
     * Tries the Marker table first and falls back to data.xml only when no row matches. Both paths
     * end by saving pageId as the last read page.
     */
    public final void updateTitleForPage(int pageId) {
        String[] selectionArgs = {String.valueOf(pageId)};
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT Sub_title FROM Marker WHERE page_id = ?", selectionArgs);
        String subTitle = null;

        // The cursor is closed on both branches before any further work.
        if (cursor.moveToFirst()) {
            subTitle = cursor.getString(cursor.getColumnIndex("Sub_title"));
            cursor.close();
        } else {
            cursor.close();
        }

        if (subTitle != null) {
            // The title is only set again when it differs from the last saved one, so repeated
            // page changes inside one section do nothing visible.
            if (!subTitle.equals(globalVar.lastTitle)) {
                globalVar.saveLastTitle(subTitle);
                setTitle(subTitle);
                if (titleView != null) {
                    titleView.setText(subTitle);
                }
            }
            // The page is saved here too, since this early return skips the save at the end.
            globalVar.saveLastReadPageId(String.valueOf(pageId));
            return;
        } else {
            // read all section entries from the bundled data.xml
            ArrayList<BookEntry> allSubtitles = new ArrayList<>();
            Log.d("DatabaseHelper", "get_All_Sub_Titles_Without_Filter called");
            try (InputStream inputStream = dbHelperlod_xml.context.getAssets().open("data.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(inputStream, null);
                // Each start tag named item adds one entry in document order, and its id fills the
                // first two constructor arguments. If parsing fails the trace is printed and only
                // the entries read so far are used.
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                        String attrId = parser.getAttributeValue(null, "id");
                        String attrMainTitle = parser.getAttributeValue(null, "main_title");
                        String attrSubTitle = parser.getAttributeValue(null, "sub_title");
                        allSubtitles.add(new BookEntry(attrId, attrId, attrMainTitle, attrSubTitle));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String currentSectionName = null;
            int latestPage = -1;
            String finalSubTitle = null;

            for (BookEntry entry : allSubtitles) {
                // Each entry covers its own page up to the page before the next entry, and the
                // last one runs to pdfView.getPageCount(). For example, entries at 1, 5 and 12 in
                // a 20-page book give 1–4, 5–11 and 12–20, so page 7 resolves to the entry at 5. A
                // non-numeric id throws NumberFormatException here, outside the try.
                int entryPageId = Integer.parseInt(entry.pageId);
                int sectionEndPage = (allSubtitles.indexOf(entry) < allSubtitles.size() - 1)
                        ? Integer.parseInt(allSubtitles.get(allSubtitles.indexOf(entry) + 1).pageId) - 1
                        : pdfView.getPageCount();

                if (pageId >= entryPageId && pageId <= sectionEndPage) {
                    // When ranges overlap because ids are out of order, the matching entry with
                    // the highest start page wins.
                    if (entryPageId > latestPage) {
                        latestPage = entryPageId;
                        finalSubTitle = entry.subTitle;
                        currentSectionName = entry.mainTitle;
                    }
                }
            }

            // If no range contains the page, the title stays as it was and only the page is saved.
            if (finalSubTitle != null) {
                if (!finalSubTitle.equals(globalVar.lastTitle)) {
                    globalVar.saveLastTitle(finalSubTitle);
                    // The section name is stored only when the subtitle changes.
                    globalVar.currentSectionName = currentSectionName;
                    setTitle(finalSubTitle);
                    if (titleView != null) {
                        titleView.setText(finalSubTitle);
                    }
                }
            }

        }
        globalVar.saveLastReadPageId(String.valueOf(pageId));

    }

    /**
     * Android only calls this when the activity declares it handles the configuration change
     * itself. Both orientations jump to the zero-based index of the opening page currentPage.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            pdfView.jumpTo(currentPage - 1);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            pdfView.jumpTo(currentPage - 1);
        }
    }

    /**
     * Stores the viewer's zero-based page under the opening page's key; onCreate reads it back
     * into savedPage on the next open.
     */
    @Override
    public final void onPause() {
        super.onPause();
        int position = pdfView.getCurrentPage();
        globalVar.savePagePosition(position, String.valueOf(currentPage));
        stopAutoScroll();
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopAutoScroll();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored one higher so that the value onCreate reads back is 1-based like the "page_id"
        // extra, and the loaders subtract 1 again. On restore a missing key defaults to 1, which
        // is index 0.
        outState.putInt("currentPage", pdfView.getCurrentPage() + 1);
    }


    /**
     * Hides card_startmryr and swipes one page at a time, snapping to page edges and following
     * flings, with each page fitted to the view width.
     */
    public final void loadPdfHorizontal() {
        CardView card_startmryr = findViewById(R.id.card_startmryr);
        card_startmryr.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("جاري تهيئة الملف للعرض...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        PDFView.Configurator configurator = pdfView.fromSource(new BookDocumentSource(18));
        // For example, with savedPage 0 and currentPage 5 the default page is 4, while a stored
        // savedPage of 9 opens page 9.
        configurator.defaultPage(savedPage > 0 ? savedPage : currentPage - 1);
        configurator.onLoad(new PdfLoadListener(this, 2));
        configurator.swipeHorizontal(true);
        configurator.pageSnap(true);
        configurator.pageFling(true);
        configurator.spacing(400);
        configurator.autoSpacing(true);
        configurator.pageFitPolicy(FitPolicy.WIDTH);
        configurator.fitEachPage(true);
        configurator.nightMode(isNightModeEnabled);
        configurator.enableAntialiasing(true);
        // This passes mode 3 to page-change events, where the vertical loader uses mode 1, and
        // mode 2 to the load event, where the vertical loader uses mode 0.
        configurator.onPageChange(new PdfLoadListener(this, 3));
        configurator.load();
    }

    public final void loadPdfVertical() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("جاري تهيئة الملف للعرض...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        PDFView.Configurator configurator = pdfView.fromSource(new BookDocumentSource(18));
        configurator.defaultPage(savedPage > 0 ? savedPage : currentPage - 1);
        configurator.onLoad(new PdfLoadListener(this, 0));
        configurator.nightMode(isNightModeEnabled);
        // The scroll handle stays attached but invisible, with its label set to black text at size
        // 10.
        DefaultScrollHandle pageIndicator = new DefaultScrollHandle(this);
        pageIndicator.setVisibility(View.INVISIBLE);
        pageIndicator.setTextColor(Color.BLACK);
        pageIndicator.setTextSize(10);
        configurator.scrollHandle(pageIndicator);
        configurator.enableAntialiasing(true);
        configurator.pageFitPolicy(FitPolicy.WIDTH);
        configurator.fitEachPage(true);
        configurator.onPageChange(new PdfLoadListener(this, 1));
        configurator.load();
    }

    /**
     * The request code that onRequestPermissionsResult matches before acting on a storage
     * permission result.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 1099;

    /**
     * The progress dialog and the file name are passed to SaveFileTask, which runs on a new
     * single-thread executor.
     */
    public final void saveFileToDevice(String fileName) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("جاري حفظ الملف في الهاتف...");
        dialog.setCancelable(false);
        // The dialog cannot be cancelled and is handed to the background task along with the name.
        dialog.show();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new SaveFileTask(2, this, fileName, dialog));
        // The task still runs; the worker thread then ends instead of idling for good.
        executor.shutdown();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            // An empty grantResults means the request was interrupted, and it is treated as a
            // denial. The save only resumes if pendingFileName was set before asking.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingFileName != null && !pendingFileName.isEmpty()) {
                    saveFileToDevice(pendingFileName);
                }
            } else {
                Toast.makeText(this, "تعذر حفظ الملف لعدم منح إذن الوصول إلى التخزين", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Wraps the whole title in one CustomTypefaceSpan. SPAN_INCLUSIVE_INCLUSIVE makes text
     * inserted at either edge take the same font. Being static, the method touches no activity
     * state.
     */
    public static void setMenuItemFont(MenuItem item, Typeface typeface) {
        SpannableString spannableString = new SpannableString(item.getTitle());
        spannableString.setSpan(new CustomTypefaceSpan(typeface), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannableString);
    }


}
