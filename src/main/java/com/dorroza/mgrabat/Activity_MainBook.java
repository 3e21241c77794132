/*
 * Main screen activity: shows one list of title entries, which is the main index read from the
 * data.xml asset, the bookmarks read from the Marker table, or the search results. The shared
 * GlobalVar.startPageId picks which list is shown: "index", "Marker" or "search", with "Sup_index"
 * also handled on back. onCreate loads saved font, color, night-mode and button-row settings,
 * binds the views, refreshes billing state, starts ads and the notification channel, and attaches
 * the button listeners. onResume and restoreListState rebuild the list for the current page and
 * restore its saved scroll position. highlightMatches colors query hits while ignoring case and
 * diacritics, and showSearchResults uses its count for the title line.
 */
package com.dorroza.mgrabat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.applovin.mediation.ads.MaxAdView;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.databinding.ColorpickerviewDialogColorpickerBinding;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

import unnamed.DialogDismissListener;
import androidx.viewbinding.ViewBindings;

import unnamed.BookListAdapter;
import unnamed.MainBookClickListener;
import unnamed.BookEntry;
import unnamed.SettingsClickListener;
import androidx.appcompat.app.AlertDialog;
import unnamed.SystemBarsController;
import unnamed.CancelClickListener;
import unnamed.DialogButtonListener;
import unnamed.AssetsXmlHelper;
import unnamed.CustomTypefaceSpan;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BookDatabaseHelper;
import unnamed.ViewPaddingListener;
import unnamed.TimerPauseListener;
import unnamed.SearchClickListener;
import unnamed.ButtonClickListener;
import unnamed.PositiveButtonListener;
import unnamed.BillingManager;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.BackPressedCallback;
import unnamed.BillingManager2;
import unnamed.DialogCancelListener;
import unnamed.AdsManager;
import unnamed.PremiumState;

public class Activity_MainBook extends AppCompatActivity {
	/**
	 * Serves as the zero start index in the loops and span ranges below.
	 */
	public static final int DEFAULT_ZERO = 0;

	/**
	 * Raw list of BookEntry items. loadMainTitles replaces this reference with a new list on every
	 * call instead of clearing it, and the adapter gets that new list.
	 */
	public ArrayList bookItems = new ArrayList< BookEntry>(); // قائمة العناوين الرئيسية المعروضة في الفهرس

	/** الموضع المحفوظ للقائمة الرئيسية (العنصر والإزاحة العلوية) **/
	public int savedIndex = -1, savedTop = -1;

	/** الموضع المحفوظ لقائمة العلامات (العنصر والإزاحة العلوية) **/
	public int markerIndex = -1, markerTop = -1;

	/**
	 * Shared singleton taken from GlobalVar.instance in onCreate. startPageId selects the visible
	 * list, and searchQuery drives highlightMatches. Both are read by several methods here, so
	 * they must be set before onResume runs.
	 */
	public GlobalVar globalVar;

	/**
	 * Fetched through BillingManager2.getInstance, and its premiumState is cast to PremiumState to
	 * decide premium-only behavior.
	 */
	public BillingManager2 billingManager;

	public boolean pickingBorderColor;
	/**
	 * Created in onCreate and released in onDestroy. It stays null when onCreate exits early,
	 * which is why onDestroy checks it.
	 */
	public AdsManager adsManager;
	public FrameLayout adContainer;
	public MaxAdView bannerAdView;

	public LinearLayout main_linear;
	public LinearLayout layButs;

	public CardView card_ListView;
	/**
	 * Card_cler is looked up again with findViewById each time it is shown or hidden, so the field
	 * always points at the current layout's card.
	 */
	public CardView card_DialogView,Card_cler;
	public CardView card_extra;

	public ListView list_view_main;
	public EditText main_editTextSearch;

	public TextView textView_Title, appName, hijriDate, dayName, miladi, cler_mark;

	// قائمة نتائج البحث
	public ArrayList searchResults = new ArrayList<BookEntry>();
	/**
	 * Both helpers take this activity as their context in field initializers. loadMainTitles opens
	 * assets through xmlDataHelper.context, and loadMarkers queries the Marker table through
	 * databaseHelper.
	 */
	public final AssetsXmlHelper xmlDataHelper = new AssetsXmlHelper(this);
	public final BookDatabaseHelper databaseHelper = new BookDatabaseHelper(this);

	/**
	 * Set only in onCreate from the font_path preference; when the asset cannot be loaded it falls
	 * back to Typeface.DEFAULT.
	 */
	public Typeface appTypeface;
	/**
	 * The initial 24 is replaced in onCreate by the saved font_size, which also defaults to 24.
	 */
	public float fontSize = 24.0F;

	public SharedPreferences preferences;

	/**
	 * Filled by applyLightTheme, while the night pair is filled by applyDarkTheme. At start-up
	 * only the pair for the active theme is read from preferences.
	 */
	public String fontColor, borderColor;
	public String nightFontColor, nightBorderColor;

	public boolean nightModeEnabled;
	public boolean buttonsHidden;

	public int selectedIndex = 0;
	public int savedScrollY;

	/**
	 * Must be created before either theme method runs, because both call setLightAppearance on it.
	 */
	public SystemBarsController windowInsetsHelper;

	/**--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	 * 5. دوال مساعدة (Helper Methods)
	 **/
	public static void setButtonsEnabled(boolean enabled, Button... buttons) {
		// Enabled buttons get the blue tint and disabled ones get gray. Null entries in the
		// varargs are skipped, so callers may pass buttons that were not found.
		int color = enabled ? Color.parseColor("#71B6F1") : Color.GRAY;
		for (View button : buttons) {
			if (button != null) {
				button.setEnabled(enabled);
				button.setBackgroundTintList(ColorStateList.valueOf(color));
			}
		}
	}

	// دالة مساعدة لمسح ملف، أو مسح محتويات مجلد بالكامل (يبقى المجلد نفسه)
	public static boolean deleteRecursively(File fileOrDirectory) {
		// For a directory, each child is deleted recursively and the loop keeps going after a
		// failure. With two files where one cannot be deleted, the other is still removed and the
		// result is false. A plain file returns the result of its own delete.
		boolean deleted = true;
		if (fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			for (int i = DEFAULT_ZERO; i < children.length; i++) {
				boolean success = deleteRecursively(new File(fileOrDirectory, children[i]));
				if (!success) {
					deleted = false;
				}
			}
			return deleted;
		}
		return fileOrDirectory.delete();
	}

	/** منتقي الالوان **/
	// يفتح نافذة حوار (Dialog) لاختيار اللون
	public final void showColorPickerDialog() {
		// The alpha and brightness bars are requested first so that the builder's layout contains
		// them; the lookups below then expect all seven views.
		ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(this);
		builder.attachAlphaSlideBar(true);
		builder.attachBrightnessSlideBar(true);
		builder.setBottomSpace(10);

		// The builder inflates colorpickerview_dialog_colorpicker itself; its root holds the views.
		View colorPickerLayout = builder.getColorPickerView().getRootView();
		// id is updated before each lookup, so when a lookup returns null it still holds that
		// view's ID and the exception below names exactly the first missing view.
		int id = R.id.alphaSlideBar;
		AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(colorPickerLayout, id);
		if (alphaSlideBar != null) {
			id = R.id.alphaSlideBarFrame;
			FrameLayout alphaSlideBarFrame = ViewBindings.findChildViewById(colorPickerLayout, id);
			if (alphaSlideBarFrame != null) {
				id = R.id.brightnessSlideBar;
				BrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(colorPickerLayout, id);
				if (brightnessSlideBar != null) {
					id = R.id.brightnessSlideBarFrame;
					FrameLayout brightnessSlideBarFrame = ViewBindings.findChildViewById(colorPickerLayout, id);
					if (brightnessSlideBarFrame != null) {
						id = R.id.colorPickerView;
						ColorPickerView colorPickerView = ViewBindings.findChildViewById(colorPickerLayout, id);
						if (colorPickerView != null) {
							id = R.id.colorPickerViewFrame;
							FrameLayout colorPickerViewFrame = ViewBindings.findChildViewById(colorPickerLayout, id);
							if (colorPickerViewFrame != null) {
								id = R.id.space_bottom;
								Space space = ViewBindings.findChildViewById(colorPickerLayout, id);
								if (space != null) {
									// The binding over the same root is created only after every
									// required child has been found.
									ColorpickerviewDialogColorpickerBinding binding = ColorpickerviewDialogColorpickerBinding.bind(colorPickerLayout);
									builder.setColorPickerView(colorPickerView);
									// The picker and the slide bar are linked in both directions.
									// When the picker has a preference name, the bar takes the
									// same one, so both keep their state under it.
									colorPickerView.attachAlphaSlider(alphaSlideBar);
									if (colorPickerView.getPreferenceName() != null) {
										alphaSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
									}

									colorPickerView = builder.getColorPickerView();
									brightnessSlideBar = binding.brightnessSlideBar;
									colorPickerView.attachBrightnessSlider(brightnessSlideBar);
									if (colorPickerView.getPreferenceName() != null) {
										brightnessSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
									}

									// The dialog shows the binding's root. The alpha bar flag is
									// set to false here after being requested as true at the
									// start.
									builder.setView(binding.getRoot());
									builder.setTitle("اختر لوناً");
									builder.attachBrightnessSlideBar(true);
									builder.attachAlphaSlideBar(false);
									// The activity itself goes to PositiveButtonListener; the
									// negative button gets a DialogCancelListener with code 0.
									builder.setPositiveButton(getString(R.string.color_ok), new PositiveButtonListener(this));
									builder.setNegativeButton(getString(R.string.color_cancel), new DialogCancelListener(0));
									AlertDialog dialog = builder.create();
									dialog.show();
									return;
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the nested lookups failed; the thrown message carries that
		// view's resource name.
		String resourceName = colorPickerLayout.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(
				resourceName));

	}


	//-------------------------------------------------------------------
	public final void handleBack() {
		// في الفهرس الفرعي أو العلامات أو البحث: العودة إلى الفهرس الرئيسي
		if (globalVar.startPageId.equals("Sup_index") || globalVar.startPageId.equals("Marker") || globalVar.startPageId.equals("search")) {
			// Clearing the results and, below, the shared query means the next highlightMatches
			// call shows plain text.
			searchResults.clear();
			// The search box is reset only when it holds text.
			if (!main_editTextSearch.getText().toString().isEmpty()) main_editTextSearch.setText("");
			globalVar.startPageId = "index";
			globalVar.searchQuery = null;
			// With the page now "index", this reloads the main titles and returns to
			// savedIndex/savedTop when one was saved.
			restoreListState();
			return;
		}

		// غير ذلك: للمشترك تظهر نافذة الخروج، ولغيره يُغلق النشاط مباشرة
		billingManager = BillingManager2.getInstance(this);
		if (((PremiumState) billingManager.premiumState).isPremium()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_exit, null);
			builder.setView(dialogLayout);

			AlertDialog alertDialog = builder.create();
			// Throws at once if the dialog has no window, rather than failing on the next line.
			Objects.requireNonNull(alertDialog.getWindow());
			// A transparent window background lets the inflated dialog_exit layout supply its own
			// look.
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// The views are looked up after show(), since the dialog installs its content view
			// when it is first shown.
			alertDialog.show();

			TextView dialog_exit = alertDialog.findViewById(R.id.dialog_exit);
			TextView dialog_cancel = alertDialog.findViewById(R.id.dialog_cancel);
			TextView dialog_delete = alertDialog.findViewById(R.id.dialog_delet);

			// The exit and delete views share DialogButtonListener and differ only by the codes 0
			// and 1; cancel uses DialogDismissListener with code 2.
			dialog_exit.setOnClickListener(new DialogButtonListener(this, alertDialog, 0));

			Objects.requireNonNull(dialog_cancel);
			dialog_cancel.setOnClickListener(new DialogDismissListener(alertDialog, 2));

			Objects.requireNonNull(dialog_delete);
			dialog_delete.setOnClickListener(new DialogButtonListener(this, alertDialog, 1));
		} else {
			finish();
		}
	}

	/**
	 * يظلل في نص العنوان الكلمة المفتاحية (مع تجاهل التشكيل وحالة الأحرف) باللون الأحمر؛
	 * ويظلل سلسلة " | " (الفاصل بين العنوان الرئيسي والفرعي) باللون التركواز.
	 * يعيد عدد المطابقات.
	 */
	public final int highlightMatches(TextView textView, String originalText) {
		// A null or empty query returns before the separator coloring below, so plain results show
		// no colored separator either.
		String query = globalVar.searchQuery;
		// A null or empty query shows the plain text and reports zero matches. The query is the
		// shared searchQuery, so clearing it removes all highlighting.
		if (query == null || query.isEmpty()) {
			textView.setText(originalText);
			return 0;
		}

		SpannableString spannableString = new SpannableString(originalText);

		StringBuilder strippedText = new StringBuilder();
		ArrayList<Integer> originalIndex = new ArrayList<>();
		// Only lowercased here; its combining marks are removed after the text has been stripped.
		String queryNoDiacritics = query.toLowerCase();

		// Both strings are lowercased, split into base letters and combining marks (NFD), and
		// stripped of the marks, so letter case and Arabic harakat do not stop a match. The query
		// goes through the same steps, so both sides compare alike. The text is stripped one
		// character at a time, and originalIndex keeps, for each character left, its index in
		// originalText (plus one entry for the end).
		for (int i = 0; i < originalText.length(); i++) {
			String part = AssetsXmlHelper.normalize(String.valueOf(originalText.charAt(i)));
			// Each character left after normalizing source character i records i. For text "ab"
			// with query "b", the stripped text is "ab" and originalIndex is [0, 1, 2], so the
			// match at 1 becomes a span from 1 to 2.
			for (int k = 0; k < part.length(); k++) originalIndex.add(i);
			strippedText.append(part);
		}
		// This end entry lets originalIndex.get(start + length) work when a match reaches the last
		// character, as in the "ab" example where the end maps to 2.
		originalIndex.add(originalText.length());
		String textNoDiacritics = strippedText.toString();
		queryNoDiacritics = java.text.Normalizer.normalize(queryNoDiacritics,
				java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "");

		// The offsets are found in the stripped text and mapped through originalIndex to spans over
		// originalText. A query of marks alone strips to nothing and matches nowhere.
		int start = queryNoDiacritics.isEmpty() ? -1 : textNoDiacritics.indexOf(queryNoDiacritics);
		int matchCount = 0;

		while (start != -1) {
			spannableString.setSpan(new ForegroundColorSpan(Color.RED),
					originalIndex.get(start), originalIndex.get(start + queryNoDiacritics.length()),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			matchCount++;
			// The search resumes after the whole match, so matches never overlap: in "aaa", the
			// query "aa" is counted once.
			start = textNoDiacritics.indexOf(queryNoDiacritics, start + queryNoDiacritics.length());
		}

		// تظليل الفاصل " | " (مرة واحدة فقط)
		int sepStart = originalText.indexOf(" | ");
		if (sepStart != -1) {
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#03DAC5")),
					sepStart, sepStart + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// The count covers query hits only; the separator is not counted.
		textView.setText(spannableString);
		return matchCount;
	}

	/**--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	 * 6. تحميل القوائم (Data Loading : Index, Markers)
	 **/
	// يقرأ العناوين الرئيسية من data.xml في الأصول ويعرضها في القائمة (الفهرس الافتراضي)
	public final void loadMainTitles() {
		// A fresh list is built so a failed parse never mixes with entries from an earlier load.
		ArrayList books = new ArrayList<BookEntry>();
		Log.d("DatabaseHelper", "get_All_Main_Titles called");
		// The stream is closed by try-with-resources. Any exception is printed, and titles parsed
		// before the failure are still shown.
		try (InputStream stream = xmlDataHelper.context.getAssets().open("data.xml")) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(stream, null);
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
				// Only title elements are read; every other event is skipped by the loop.
				if (eventType == XmlPullParser.START_TAG && parser.getName().equals("title")) {
					String titleId = parser.getAttributeValue(null, "id");
					// Moves to the event inside the title so getText returns its text. The loop's
					// own next() then continues past it.
					parser.next();
					String titleText = parser.getText();
					// Matching the constructor order used in loadMarkers (id, page id, main title,
					// sub title), a main title has an empty id, the XML id as its page id, and an
					// empty sub title.
					books.add(new BookEntry("", titleId, titleText, ""));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		bookItems = books;

		// إنشاء Adapter مخصص
		BookListAdapter adapter = new BookListAdapter(this, bookItems );

		list_view_main.setAdapter(adapter);

		// The clear-bookmarks card belongs to the bookmark view, so it is hidden whenever the
		// index is shown.
		Card_cler = findViewById(R.id.card_cler_mark_fav);
		Card_cler.setVisibility(View.GONE);
	}

	/** قائمة العلامات: يقرأ جدول Marker من قاعدة البيانات ويعرضه في القائمة **/
	public final void loadMarkers() {
		// تحديث العنوان
		textView_Title.setText("قائمة العلامات المرجعية\nاضغط مطولاً على العنوان لحذفه او تعديل اسمه");

		// جلب العلامات المرجعية من قاعدة البيانات
		ArrayList markers = new ArrayList<BookEntry>();
		// Reads every row of the Marker table.
		Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("select * from Marker", null);
		// On an empty table the cursor is already after the last row, so the loop body never runs.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// getColumnIndex returns -1 for a missing column; a row is kept only when all four
			// columns exist.
			int idColumn = cursor.getColumnIndex("id");
			int mainTitleColumn = cursor.getColumnIndex("Main_title");
			int subTitleColumn = cursor.getColumnIndex("Sub_title");
			int pageIdColumn = cursor.getColumnIndex("page_id");
			int columnCount = cursor.getColumnCount();
			if (idColumn >= 0 && idColumn < columnCount
					&& mainTitleColumn >= 0 && mainTitleColumn < columnCount
					&& subTitleColumn >= 0 && subTitleColumn < columnCount
					&& pageIdColumn >= 0 && pageIdColumn < columnCount) {
				// Constructor order is id, page id, main title, sub title.
				markers.add(new BookEntry(cursor.getString(idColumn), cursor.getString(pageIdColumn),
						cursor.getString(mainTitleColumn), cursor.getString(subTitleColumn)));
			}
			cursor.moveToNext();
		}
		cursor.close();

		// إذا لم يوجد علامات
		if (markers.isEmpty()) {
			Toast.makeText(this, "لا يوجد علامات مرجعية", Toast.LENGTH_SHORT).show();
			globalVar.startPageId = "index";
			loadMainTitles();
			textView_Title.setText(getString(R.string.index));
			return;
		}

		BookListAdapter adapter = new BookListAdapter(this, markers);
		list_view_main.setAdapter(adapter);
	}

	/**
	 * onCreate reads these same keys back. apply() stores the values without waiting for the
	 * write.
	 */
	public final void saveFontSettings(String fontPath, float size) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("font_path", fontPath);
		editor.putFloat("font_size", size);
		editor.apply();
	}

	public final void showSearchResults() {
		// The page is set first so that onResume and restoreListState rebuild this same view.
		globalVar.startPageId = "search";
		// 1. التعامل مع حالة عدم وجود نتائج
		if (searchResults.isEmpty()) {
			textView_Title.setText("لا توجد نتائج مطابقة للبحث");
		} else {
			// 2. حساب عدد الكلمات المطابقة (التي ستظهر باللون الأحمر)
			int totalMatchedWordsCount = 0;

			for (Object item : searchResults) {
				BookEntry book = (BookEntry) item;

				// بناء النص المراد البحث فيه
				String textToSearch = book.mainTitle + (book.subTitle != null ? " | " + book.subTitle : "");

				// استدعاء دالة التظليل على TextView مؤقت لحساب عدد التطابقات
				totalMatchedWordsCount += highlightMatches(new TextView(this), textToSearch);
			}

			// 3. تحديث العنوان ليعكس عدد الكلمات وعدد العناوين

			textView_Title.setText("مجموع العناوين المطابقة للبحث: " + searchResults.size() +
					"   |   مجموع الكلمات المطابقة: " + totalMatchedWordsCount);
		}

		// 4. إعادة تعيين الـ Adapter لعرض النتائج المُظللة
		BookListAdapter adapter = new BookListAdapter(this, searchResults);
		list_view_main.setAdapter(adapter);
	}

	public final void showNotificationPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("تمكين الإشعارات");
		builder.setMessage("يرجى السماح للتطبيق بإرسال الإشعارات.");

		// SettingsClickListener gets this activity with code 0; the cancel button gets
		// CancelClickListener with code 0.
		builder.setPositiveButton("اذهب للإعدادات", new SettingsClickListener(this, 0));
		builder.setNegativeButton("إلغاء", new CancelClickListener(0));

		builder.show();
	}

	public final void restoreListState() {
		// Any other page value, including "Sup_index", falls to default and leaves the list
		// unchanged. startPageId must not be null, because a switch on a null String throws.
		switch (globalVar.startPageId) {
			case "search": showSearchResults(); break;
			// The clear card is shown before loadMarkers, since an empty bookmark table makes
			// loadMarkers fall back to the index, which hides it again.
			case "Marker": Card_cler = findViewById(R.id.card_cler_mark_fav); Card_cler.setVisibility(View.VISIBLE); loadMarkers();
				if (markerIndex != -1) list_view_main.setSelectionFromTop(markerIndex, markerTop); break;
			// The scroll position is restored only after the new adapter is in place, and only
			// once a position has been saved.
			case "index": loadMainTitles(); if (savedIndex != -1) list_view_main.setSelectionFromTop(savedIndex, savedTop);
				textView_Title.setText(getString(R.string.index)); break;
			default: break;
		}
	}

	/**
	 * Needs billingManager and appName to be set already; onCreate calls it only after both exist.
	 */
	public final void updatePlanStatus() {
		RelativeLayout main_title = findViewById(R.id.status_titlicon);
		ImageView imgView = findViewById(R.id.vip_icon);

		if (((PremiumState) billingManager.premiumState).isPremium()) {
			// حالة الاشتراك مفعل
			main_title.setBackgroundResource(R.drawable.plan_status);
			appName.setTextColor(Color.parseColor("#000000"));
			imgView.setVisibility(View.VISIBLE);
		} else {
			// حالة الاشتراك غير مفعل - تغيير اللون إلى #71B6F1
			main_title.setBackgroundColor(Color.parseColor("#71B6F1"));
			appName.setTextColor(Color.parseColor("#ffffff"));
			imgView.setVisibility(View.GONE);
		}
		// Listener الضغط على أيقونة VIP
		imgView.setOnClickListener(new MainBookClickListener(this, 5));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("MainActivity", "onCreate called");

		// نتحقق أولاً من توفّر WebView على الجهاز قبل أي شيء آخر
		try {
			// Creating a throwaway WebView checks that the device has one. If it fails, the
			// activity ends before any layout is set.
			new android.webkit.WebView(this);
		} catch (Exception e) {
			Toast.makeText(this, "WebView غير مدعوم على هذا الجهاز", Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		// Edge-to-edge is enabled before setContentView, and main_linear then gets a
		// ViewPaddingListener for the window insets.
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_main_book);

		windowInsetsHelper = new SystemBarsController(getWindow(), getWindow().getDecorView());

		main_linear = findViewById(R.id.linear_main);
		ViewCompat.setOnApplyWindowInsetsListener(main_linear, new ViewPaddingListener(1));


		// تحميل إعدادات الخط المحفوظة
		preferences = getSharedPreferences("user_preferences", MODE_PRIVATE);
		// The default asset font is used when no font_path has been saved; saveFontSettings writes
		// this key.
		String fontPath = preferences.getString("font_path", "fontmain/font2.arc"); // الخط الافتراضي
		try {
			// createFromAsset throws a RuntimeException for a missing or unreadable asset, which
			// is caught and replaced with the default typeface.
			appTypeface = Typeface.createFromAsset(getAssets(), fontPath);
		} catch (RuntimeException e) {
			appTypeface = Typeface.DEFAULT;
		}
		fontSize = preferences.getFloat("font_size", 24f); // الحجم الافتراضي 24

		card_ListView = findViewById(R.id.card_listview);
		main_linear = findViewById(R.id.linear_main);

		list_view_main = findViewById(R.id.listView_main);
		// تهيئة المتغير العالمي أولاً قبل استخدامه
		globalVar = GlobalVar.instance;
		if (globalVar == null) {
			finish();
			return;
		}
		// Registered with this activity as lifecycle owner, so the callback is removed when the
		// activity is destroyed.
		getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
		textView_Title = findViewById(R.id.textView_Title);
		appName = findViewById(R.id.app_name_title);
		hijriDate = findViewById(R.id.hijriDateTextView);
		dayName = findViewById(R.id.dayName);
		miladi = findViewById(R.id.miladi);
		cler_mark = findViewById(R.id.cler_mark_fav);
		main_editTextSearch = findViewById(R.id.main_editTextSearch);


		// ضبط الخط على العناصر الرئيسية
		Typeface typFac = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
		textView_Title.setTypeface(typFac);
		appName.setTypeface(typFac);
		main_editTextSearch.setTypeface(typFac);
		hijriDate.setTypeface(typFac);
		dayName.setTypeface(typFac);
		miladi.setTypeface(typFac);
		cler_mark.setTypeface(typFac);
		cler_mark.setOnClickListener(new MainBookClickListener(this, 7));



		// The theme is applied only after main_linear, card_ListView, textView_Title,
		// windowInsetsHelper and preferences are all set, since both theme methods use them.
		nightModeEnabled = preferences.getBoolean("isNightModeEnabledMain", false);
		if(nightModeEnabled ==true) {
			applyDarkTheme();
		}else {
			applyLightTheme();
		}
		// استرجاع حالة الإخفاء من الذاكرة
		buttonsHidden = preferences.getBoolean("isVisible", false);

		layButs = findViewById(R.id.lay_buts_G2);

		// معالجة حالة العرض الأولي
		if (buttonsHidden) {
			layButs.setVisibility(View.GONE);
		} else {
			layButs.setVisibility(View.VISIBLE);
		}
		// تهيئة مدير الاشتراك ثم تحديث حالته
		billingManager = BillingManager2.getInstance(this);
		((BillingManager) billingManager.billing).queryPurchases();

		billingManager.updateState();

		// تحديث شريط العنوان وأيقونة VIP
		updatePlanStatus();


		// تهيئة نظام الإعلانات (Ads)
		adsManager = new AdsManager(this);
		adContainer = findViewById(R.id.adView);

		bannerAdView = findViewById(R.id.adView_banner);

		// تحميل الإعلانات وعرض البانر
		adsManager.loadAds();
		adsManager.showBanner(adContainer, bannerAdView);

		// 1. إنشاء قناة الإشعارات (ضرورية لأندرويد 8.0 +)
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				ReminderDialog reminderDialog = new ReminderDialog();
				reminderDialog.loadReminders(this);
				CharSequence name = "تذكير القراءة";
				int importance = NotificationManager.IMPORTANCE_DEFAULT;
				NotificationChannel channel = new NotificationChannel("channel_id", name, importance);

				// تسجيل القناة في النظام
				NotificationManager notificationManager = getSystemService(NotificationManager.class);
				if (notificationManager != null) {
					notificationManager.createNotificationChannel(channel);
				}
			}

		// The date row is filled only on API 26 and above; on older devices it is hidden.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// تحديث عرض التاريخ
			Calendar_Activity.updateDateDisplays(this);
		}else {
			LinearLayout dateLinearLayout = findViewById(R.id.DateLinearLayout);
			dateLinearLayout.setVisibility(View.GONE);
		}
		// زر الفهرس
		findViewById(R.id.but_index).setOnClickListener(new MainBookClickListener(this, 19));
		findViewById(R.id.but_last).setOnClickListener(new MainBookClickListener(this, 20));

		// زر البحث
		findViewById(R.id.but_serch).setOnClickListener(new SearchClickListener(1, this));

		// زر العلامات
		findViewById(R.id.but_marker).setOnClickListener(new MainBookClickListener(this, 21));

		// زر التذكير
		findViewById(R.id.but_remind).setOnClickListener(new MainBookClickListener(this, 0));

		// زر القبلة
		findViewById(R.id.but_qibla).setOnClickListener(new MainBookClickListener(this, 1));


		//-----------

		// زر التقويم
		findViewById(R.id.but_calnder).setOnClickListener(new MainBookClickListener(this, 2));

		findViewById(R.id.but_calct).setOnClickListener(new MainBookClickListener(this, 3));

		// زر التسبيح
		findViewById(R.id.but_tasbih).setOnClickListener(new MainBookClickListener(this, 4));

		// زر الخيارات
		findViewById(R.id.but_option).setOnClickListener(new MainBookClickListener(this, 11));

		// زر الأذكار
		findViewById(R.id.but_azkaar).setOnClickListener(new MainBookClickListener(this, 15));

		// زر الرجوع
		findViewById(R.id.but_back).setOnClickListener(new MainBookClickListener(this, 17));

		// زر المساعدة
		findViewById(R.id.but_help).setOnClickListener(new MainBookClickListener(this, 18));

	}

	@Override
	public final void onDestroy(){
		// adsManager is null when onCreate ended at the WebView check, so the guard below is
		// required.
		super.onDestroy();
		// تحرير الموارد
		if (adsManager != null) {
			adsManager.destroy();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// onResume repeats the restoreListState switch after refreshing the plan status, and reads
		// startPageId with no null check.
		String pageId = globalVar.startPageId;

		// تحديث شريط العنوان وأيقونة VIP عند العودة
		updatePlanStatus();
		switch (pageId) {
			case "search":  // SearchResults
				showSearchResults();
				break;
			case "Marker":
				Card_cler = findViewById(R.id.card_cler_mark_fav);
				Card_cler.setVisibility(View.VISIBLE);
				loadMarkers();
				if (markerIndex != -1) list_view_main.setSelectionFromTop(markerIndex, markerTop);
				break;

			case "index":
				loadMainTitles();
				if (savedIndex != -1) list_view_main.setSelectionFromTop(savedIndex, savedTop);
				textView_Title.setText(getString(R.string.index));
				break;

			default:
				break;
		}
	}

	/**
	 * Recurses into submenus, so nested items get the same typeface as top-level ones.
	 */
	public final void applyMenuFont(Menu menu, Typeface typeface) {
		for (int i = DEFAULT_ZERO; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			applyItemFont(item, typeface);

			// تطبيق على القوائم الفرعية إن وجدت
			if (item.hasSubMenu()) {
				applyMenuFont(item.getSubMenu(), typeface);
			}
		}
	}

	public final void applyItemFont(MenuItem item, Typeface typeface) {
		getResources().getDisplayMetrics();

		SpannableString title = new SpannableString(item.getTitle());
		CustomTypefaceSpan customSpan = new CustomTypefaceSpan(typeface);
		// The span covers the whole title, from the first character to the last.
		title.setSpan(customSpan, DEFAULT_ZERO, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		item.setTitle(title);
	}

	/**
	 * يجد الـ TextView بالـ id في الـ dialog (إن وُجد) ويربطه بـ TimerPauseListener.
	 */
	public final void bindDialogClick(android.app.Dialog dialog, int viewId, WebView webView, ScrollView scrollView, String tag) {
		// A dialog that lacks this view is skipped quietly, with no listener bound.
		TextView tv = dialog.findViewById(viewId);
		if (tv != null) tv.setOnClickListener(new TimerPauseListener(this, webView, scrollView, tag, 1));
	}

	public final void bindButtonClick(Button btn, String tag) {
		// A null button is ignored.
		if (btn != null) btn.setOnClickListener(new ButtonClickListener(this, tag, 1));
	}

	/**--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	 * 13. دوال الثيمات (Theme Helpers)
	 **/
	public final void applyLightTheme() {
		main_linear.setBackgroundColor(Color.WHITE);
		windowInsetsHelper.setLightAppearance(true);

		card_ListView.setCardBackgroundColor(Color.parseColor("#FAFAFA"));
		// setOutlineAmbientShadowColor and setOutlineSpotShadowColor exist only from API 28, hence
		// the version check.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
			card_ListView.setOutlineAmbientShadowColor(Color.parseColor("#000000"));
			card_ListView.setOutlineSpotShadowColor(Color.parseColor("#000000"));
		}

		// Update Title Color

		textView_Title.setTextColor(Color.parseColor("#000000"));
		// Default colors are used when nothing is saved; the light theme uses black text on a
		// white border.
		fontColor = preferences.getString("font_color", "#000000");
		borderColor = preferences.getString("border_color", "#FFFFFF");
	}

	public final void applyDarkTheme() {
		main_linear.setBackgroundColor(Color.BLACK);
		windowInsetsHelper.setLightAppearance(false);

		card_ListView.setCardBackgroundColor(Color.parseColor("#1D1D1D"));
		// Dark shadows are applied only from API 29, a higher bound than the light theme's API 28.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
			card_ListView.setOutlineAmbientShadowColor(Color.parseColor("#FFFFFF"));
			card_ListView.setOutlineSpotShadowColor(Color.parseColor("#FFFFFF"));
		}

		textView_Title.setTextColor(Color.parseColor("#FFFFFF"));

		// The night colors are stored under separate keys, so each theme keeps its own choice.
		nightFontColor = preferences.getString("font_color_night", "#FFFFFF");
		nightBorderColor = preferences.getString("border_color_night", "#000000");
	}

}
