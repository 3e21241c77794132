/*
 * Shows the premium subscription screen: a non-premium user sees three plans as selectable cards
 * with radio buttons, and a premium user sees a card describing the current subscription instead.
 * onCreate binds the views and wires the listeners, then calls updateSubscriptionViews before
 * loadPrices. onResume registers the activity with the shared SubscriptionHolder, asks the billing
 * manager to query purchases, refreshes, and redraws. selectedProductId holds the plan choice:
 * selectPlan writes it, and updateSubscribeButton builds the button label from the price text that
 * setPlanPrice placed in the plan TextViews. Plans are identified everywhere by the three
 * remove_ads_* product id strings, compared verbatim.
 */
package com.dorroza.mgrabat.Billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.button.MaterialButton;
import com.dorroza.mgrabat.R;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import unnamed.BillingManager;
import unnamed.KeyFactoryFunction;
import unnamed.BackPressedCallback;
import unnamed.SubscriptionHolder;
import unnamed.SubscriptionState;
import unnamed.TaggedHolder;
import unnamed.SubscriptionClickListener;

/**
 * Fields are public and non-final; all view fields stay null until onCreate has bound them, so no
 * method below may run before onCreate.
 */
public class SubscriptionActivity extends AppCompatActivity {

    public TextView titleText, descriptionText, privacyText, manageSubscriptionText, statusText,
            planInfoText, noThanksText;
    public MaterialButton subscribeButton;
    public SubscriptionHolder subscriptionManager;
    public SubscriptionState subscriptionStore;
    public Handler handler;

    // plans linearlayout and cardviews
    public LinearLayout planLayout;
    public CardView cardMonthly, cardSixMonths, cardYearly;

    public LinearLayout monthlyPlanContainer, sixMonthsPlanContainer, yearlyPlanContainer;
    public CardView currentSubscriptionCard;
    /**
     * Starts as the six-month plan, so that card is highlighted the first time the screen is
     * shown; selectPlan overwrites it, and later redraws of the same instance keep the user's last
     * choice.
     */
    public String selectedProductId = "remove_ads_six_months";

    // Plans radio buttons
    public RadioButton radioMonthly, radioSixMonths, radioYearly;

    // Plans linearlayout
    public LinearLayout monthlyHeader,sixMonthsHeader, yearlyHeader;

    public static final int DEFAULT_INDEX = 0;
    public int lastAction = 0;
    public long lastRefreshMillis = 0;

    /**
     * Builds a new formatter on each call and uses the device's default time zone and locale; for
     * example, timestamp 0 in a UTC time zone gives 01/01/1970 00:00.
     */
    public static String formatDateTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    /**
     * Tries three parsers in turn: a locale currency parser, then a plain number parser, then
     * stripping everything except digits, dots and commas. An empty string yields 0.0 and null
     * throws from isEmpty. The last step can throw NumberFormatException, which loadPrices
     * catches.
     */
    public static double parsePrice(String priceString) {
        if (priceString.isEmpty()) {
            return 0.0;
        }
        try {
            // Try current locale first
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            return format.parse(priceString).doubleValue();
        } catch (ParseException e) {
            try {
                // Try number format as fallback
                NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                return numberFormat.parse(priceString).doubleValue();
            } catch (ParseException e2) {
                Log.e("SubscriptionActivity", "Failed to parse price: " + priceString, e2);
                // Try basic string cleanup as last resort
                priceString = priceString.replaceAll("[^\\d.,]", "").replace(',', '.');
                return Double.parseDouble(priceString);
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        // Edge-to-edge is enabled before setContentView, and the window-insets listener is
        // attached to the root layout named lay_sub.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_subscription);

        LinearLayout mainLayout = findViewById(R.id.lay_sub);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new KeyFactoryFunction(21));
        
        // Initialize managers
        subscriptionManager = SubscriptionHolder.getInstance(this);
        subscriptionStore = new SubscriptionState(this);
        // The no-argument Handler binds to the Looper of the calling thread, which is the main
        // thread in onCreate.
        handler = new Handler();
        
        Log.d("SubscriptionActivity", "✅ Subscription activity created");
        
        // Initialize views and manage subscription text
        manageSubscriptionText = findViewById(R.id.tv_manage_subscription);
        // OR-ing the flag adds the underline while keeping any paint flags the view already has.
        manageSubscriptionText.setPaintFlags(manageSubscriptionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Every SubscriptionClickListener gets this activity and an integer code. Each clickable
        // view here gets its own code: 0 the subscribe button, 1 the crown, 2 manage, 3 no thanks,
        // 4 privacy, 5–7 the cards, and 8–10 the radio buttons.
        manageSubscriptionText.setOnClickListener(new SubscriptionClickListener(this,2));

        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this,6));

        noThanksText = findViewById(R.id.txt_no_thanks);
        noThanksText.setOnClickListener(new SubscriptionClickListener(this,3));

        privacyText = findViewById(R.id.tv_privacy);
        privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyText.setOnClickListener(new SubscriptionClickListener(this,4));

        titleText = findViewById(R.id.tv_title);
        descriptionText = findViewById(R.id.tv_description);
        subscribeButton = findViewById(R.id.btn_subscribe);
        statusText = findViewById(R.id.tv_current_status);
        planInfoText = findViewById(R.id.plan_info);
        currentSubscriptionCard = findViewById(R.id.current_subscription_card);

        // Initialize plans
        planLayout = findViewById(R.id.plan_linearlayout);
        cardMonthly = findViewById(R.id.plan_monthly);
        cardSixMonths = findViewById(R.id.plan_six_months);
        cardYearly = findViewById(R.id.plan_yearly);

        monthlyPlanContainer = findViewById(R.id.plan_monthly2);
        sixMonthsPlanContainer = findViewById(R.id.plan_six_months2);
        yearlyPlanContainer = findViewById(R.id.plan_yearly2);

        monthlyHeader = findViewById(R.id.plan_monthly_header);
        sixMonthsHeader = findViewById(R.id.plan_six_months_header);
        yearlyHeader = findViewById(R.id.plan_yearly_header);

        // Initialize radio buttons
        radioMonthly = findViewById(R.id.radio_monthly);
        radioSixMonths = findViewById(R.id.radio_six_months);
        radioYearly = findViewById(R.id.radio_yearly);

        // Set up plan click listeners
        cardMonthly.setOnClickListener(new SubscriptionClickListener(this,5));
        cardSixMonths.setOnClickListener(new SubscriptionClickListener(this,6));
        cardYearly.setOnClickListener(new SubscriptionClickListener(this,7));

        // Set up radio button click listeners
        radioMonthly.setOnClickListener(new SubscriptionClickListener(this,8));
        radioSixMonths.setOnClickListener(new SubscriptionClickListener(this,9));
        radioYearly.setOnClickListener(new SubscriptionClickListener(this,10));

        // Set up subscribe button
        subscribeButton.setOnClickListener(new SubscriptionClickListener(this,0));

        // The order matters. selectPlan, reached through this call, labels the button with the
        // prices the layout holds at that moment. loadPrices then overwrites the price texts and
        // relabels the button only when product details exist.
        updateSubscriptionViews();

        loadPrices();
                
        // The crown image is looked up last and also gets a listener, with code 1.
        ImageView crown = findViewById(R.id.tv_icon_vip);
        crown.setOnClickListener(new SubscriptionClickListener(this,1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("SubscriptionActivity", "🧹 Subscription activity destroyed");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A WeakReference lets the shared holder reach this activity without keeping it from being
        // garbage-collected.
        subscriptionManager.activityRef = new WeakReference<>(this);
        ((BillingManager) subscriptionManager.billingManager).queryPurchases();
        subscriptionManager.refresh();
        updateSubscriptionViews();
    }

    /**
     * Switches the screen between its premium and non-premium layouts using the holder's
     * subscriptionState. The typeface is reloaded from assets on every call, including each
     * onResume.
     */
    public final void updateSubscriptionViews() {
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
        titleText.setTypeface(typeface);
        descriptionText.setTypeface(typeface);
        subscribeButton.setTypeface(typeface);

        boolean isPremium = ((SubscriptionState) subscriptionManager.subscriptionState).isPremium();
        if (isPremium) {
            titleText.setText("أنت مشترك متميز 👑");
            descriptionText.setText("شكراً لك على دعمك! استمتع بالتجربة الكاملة.");
            subscribeButton.setText("شكراً لك!");
            // The button is disabled and dimmed for premium users, and the no-thanks text is
            // relabelled as a back action.
            subscribeButton.setEnabled(false);
            subscribeButton.setAlpha(0.5f);
            noThanksText.setText("رجوع");
            planLayout.setVisibility(View.GONE);
            currentSubscriptionCard.setVisibility(View.VISIBLE);
        } else {
            titleText.setText("الترقية إلى بريميوم");
            descriptionText.setText("استمتع بتجربة خالية من الإعلانات مع مزايا حصرية");
            subscribeButton.setText("اشترك الآن");
            subscribeButton.setEnabled(true);
            subscribeButton.setAlpha(1.0f);
            currentSubscriptionCard.setVisibility(View.GONE);
            planLayout.setVisibility(View.VISIBLE);
            // Re-applies the highlight for the remembered plan and relabels the button,
            // overwriting the plain subscribe label set just above whenever a price is available.
            selectPlan(selectedProductId);
        }

        // Runs in both branches, but the method below changes views only when its own store
        // reports premium.
        updateSubscriptionStatus();
    }

    private void updateSubscriptionStatus() {
        // Builds a fresh SubscriptionState for this activity rather than using the
        // subscriptionStore field, then reads its prefs and timeSource fields directly.
        SubscriptionState store = new SubscriptionState(SubscriptionActivity.this);
        SharedPreferences prefs = (SharedPreferences) store.prefs;
        TaggedHolder timeProvider = (TaggedHolder) store.timeSource;
        
        // If user has premium
        boolean isPremium = store.isPremium();
        if (isPremium) {
            // Get subscription details
            String productId = prefs.getString("product_id", "");
            String planTitle = "";
            switch (productId) {
                case "remove_ads_monthly":
                    planTitle = "اشتراك شهري";
                    break;
                case "remove_ads_six_months":
                    planTitle = "اشتراك 6 أشهر";
                    break;
                case "remove_ads_yearly":
                    planTitle = "اشتراك سنوي";
                    break;
                default:
                    planTitle = "اشتراك نشط";
            }

            // Compute time remaining
            long expiryTime = store.getExpiryMillis();
            // Expiry and current time come from different calls but are subtracted directly, so
            // both must be on the same time base.
            long currentTime = timeProvider.getElapsedTime();

            String timeRemaining = "منتهي";
            // If expiry is not after the current time, the expired label is kept.
            if (expiryTime > currentTime) {
                long millisRemaining = expiryTime - currentTime;
                // The divisors stay within int range, since 86,400,000 ms is one day. For example,
                // 90,061,000 ms remaining gives 1 day, then a 3,661,000 ms remainder gives 1 hour,
                // then 61,000 ms gives 1 minute.
                long days = millisRemaining / (1000 * 60 * 60 * 24);
                long hours = (millisRemaining % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (millisRemaining % (1000 * 60 * 60)) / (1000 * 60);
                timeRemaining = String.format("%d يوم، %d ساعة، %d دقيقة", days, hours, minutes);
            }

            // Check if manual subscription
            boolean isManual = store.isManual();
            String remainedDays = "منتهي";
            // For a non-manual subscription, remainedDays shows the not-activated text; it is
            // displayed only in the manual branch further down.
            if (!isManual) {
                remainedDays = "غير مفعل";
            } else {
                long expiryTm = store.isManual() ? prefs.getLong("manual_expiry", 0) : 0;
                long currentTm = timeProvider.getElapsedTime();

                // A manual expiry at or before the current time clears the expired data and keeps
                // the expired label. Otherwise the remaining whole days are shown, rounded down,
                // so 36 hours reads as 1 day.
                if (expiryTm <= currentTm) {
                    store.clearExpired();
                } else {
                    long remaining = expiryTm - currentTm;
                    remainedDays = (remaining / (1000 * 60 * 60 * 24)) + " يوم";
                }
            }
            
            // Check auto-renewing status
            boolean isAutoRenewing = prefs.getBoolean("is_auto_renewing", false);
            
            // Check if cancelled but active
            boolean isCancelling = prefs.getBoolean("is_cancelled_but_active", false);
            // The cancelled flag counts only while the current time is before cancelled_expiry; if
            // that key is missing it defaults to 0, which makes the flag false.
            isCancelling =
                    isCancelling && timeProvider.getElapsedTime() < prefs.getLong("cancelled_expiry", 0);
            boolean isManual2 = store.isManual();
            
            // Update UI based on status
            StringBuilder statusDetails = new StringBuilder();
            // Status precedence is: cancelled-but-active first, then auto-renewing, then manual,
            // then plain active. Each branch sets the status text, its colour, the detail lines
            // and the card background.
            if (isCancelling) {
                statusText.setText("⚠️ تم إلغاء الإشتراك");
                statusText.setTextColor(Color.parseColor("#FF9800"));
                
                statusDetails.append("الخطة: حتى تاريخ الانتهاء");
                statusDetails.append("\nالمدة المتبقية: ").append(timeRemaining);
                statusDetails.append("\nتاريخ الانتهاء: ").append(formatDateTime(store.getExpiryMillis()));
                
                
                // Orange background for cancelled
                currentSubscriptionCard.setCardBackgroundColor(Color.parseColor("#FFF3E0"));
            } 
            else if (isAutoRenewing) {
                statusText.setText("✅ مشترك (متجدد تلقائياً)");
                statusText.setTextColor(Color.parseColor("#4CAF50"));
                
                statusDetails.append("الخطة: ").append(planTitle);
                statusDetails.append("\nالمدة المتبقية: ").append(timeRemaining);
                statusDetails.append("\nتاريخ التجديد: ").append(formatDateTime(store.getExpiryMillis()));
                
                
                // Green background for active auto-renewing
                currentSubscriptionCard.setCardBackgroundColor(Color.parseColor("#E8F5E9"));
            }
            else if (isManual2) {
                statusText.setText("✅ مشترك من المطور");
                statusText.setTextColor(Color.parseColor("#4CAF50"));
                
                statusDetails.append("الخطة: مجانية");
                statusDetails.append("\nالمدة المتبقية: ").append(remainedDays);
                // Shows the manual expiry date, using the same manual_expiry key that was read for
                // remainedDays above.
                statusDetails.append("\nتاريخ الانتهاء: ").append(formatDateTime(store.isManual() ? prefs.getLong("manual_expiry", 0) : 0));
                
                
                // Green background for manual subscription
                currentSubscriptionCard.setCardBackgroundColor(Color.parseColor("#E8F5E9"));
            } else {
                statusText.setText("✅ مشترك");
                statusText.setTextColor(Color.parseColor("#4CAF50"));
                
                statusDetails.append("الخطة: ").append(planTitle);
                statusDetails.append("\nالمدة المتبقية: ").append(timeRemaining);
                statusDetails.append("\nتاريخ الانتهاء: ").append(formatDateTime(store.getExpiryMillis()));
                
                
                // Light green background for regular subscription
                currentSubscriptionCard.setCardBackgroundColor(Color.parseColor("#F1F8E9"));
            }
            
            planInfoText.setText(statusDetails.toString());
            currentSubscriptionCard.setVisibility(View.VISIBLE);
        } 
    }

    /**
     * Fills the plan prices from the billing manager's product details, or from fixed defaults
     * when there are none. A null manager and a null productDetails list are both treated as an
     * empty list.
     */
    public final void loadPrices() {
        List<ProductDetails> products = new ArrayList<>();
        BillingManager billingManager = (BillingManager) subscriptionManager.billingManager;
        List<ProductDetails> purchases;
        if (billingManager == null) {
            Log.e("SubscriptionManager", "billingManager is null");
            purchases = new ArrayList<>();
        } else {
            purchases = (List<ProductDetails>) billingManager.productDetails;
            if(purchases == null) {
                purchases = new ArrayList<>();
            }
        }
        products.addAll(purchases);

        // With no product details, the default prices are written and the original-price texts are
        // struck through but keep their layout text. The button is not relabelled in this branch.
        if (products.isEmpty()) {
            Log.d("SubscriptionActivity", "ℹ️ Using default prices");
            // Set default plan prices
            setPlanPrice("remove_ads_monthly", "$1.99");
            setPlanPrice("remove_ads_six_months", "$6.99");
            setPlanPrice("remove_ads_yearly", "$9.99");
            
            // Strike through the original (full) prices
            TextView sixMonthsOriginal = findViewById(R.id.tv_six_months_original_price);
            if (sixMonthsOriginal != null) {
                sixMonthsOriginal.setPaintFlags(sixMonthsOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            TextView yearlyOriginal = findViewById(R.id.tv_yearly_original_price);
            if (yearlyOriginal != null) {
                yearlyOriginal.setPaintFlags(yearlyOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            
        } else {
            // If the monthly price cannot be parsed, monthlyPrice stays 0 and the savings texts
            // below are skipped for every product.
            double monthlyPrice = 0;
            String basePrice = subscriptionManager.getPrice("remove_ads_monthly");
            try {
                monthlyPrice = parsePrice(basePrice);
            } catch (NumberFormatException e) {
                Log.e("SubscriptionActivity", "Could not parse monthly price: " + basePrice, e);
            }
            for (ProductDetails product : products) {
                if (product != null) {
                    String productId = product.getProductId();
                    if (productId != null) {
                        String price = subscriptionManager.getPrice(productId);
                        // A product whose price from getPrice is empty is skipped entirely, so its
                        // TextView keeps its earlier text.
                        if (!price.isEmpty()) {
                            setPlanPrice(productId, price);

                            // Show savings by comparing with monthly price
                            if (monthlyPrice > 0) {
                                // Removes digits, dots, commas and whitespace from the monthly
                                // price string to leave the currency symbol, so "$1.99" becomes
                                // "$".
                                String currencySymbol = subscriptionManager.getPrice("remove_ads_monthly");
                                // Remove any digits and spaces to get just the currency symbol
                                currencySymbol = currencySymbol.replaceAll("[\\d.,\\s]", "");

                                String originalPriceText = "";
                                // Locale.US always formats with a dot decimal. For example, with a
                                // monthly price of 1.99 the yearly original reads "$ 23.88" and
                                // the six-month original reads "$ 11.94".
                                Locale locale = Locale.US;
                                if (productId.equals("remove_ads_yearly")) {
                                    originalPriceText = String.format(locale, "%s %.2f", currencySymbol, monthlyPrice * 12);
                                    TextView yearlyOriginal = findViewById(R.id.tv_yearly_original_price);
                                    if (yearlyOriginal != null) {
                                        yearlyOriginal.setPaintFlags(yearlyOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        yearlyOriginal.setText(originalPriceText);
                                    }
                                } else if (productId.equals("remove_ads_six_months")) {
                                    originalPriceText = String.format(locale, "%s %.2f", currencySymbol, monthlyPrice * 6);
                                    TextView sixMonthsOriginal = findViewById(R.id.tv_six_months_original_price);
                                    if (sixMonthsOriginal != null) {
                                        sixMonthsOriginal.setPaintFlags(sixMonthsOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        sixMonthsOriginal.setText(originalPriceText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Relabels the button after the loop, so the label uses the price text just written
            // for the current selection.
            updateSubscribeButton(selectedProductId);
        }
    }

    /**
     * Opens the URL in an external browsable activity. If no app resolves the intent, a toast says
     * no app can open the link; any exception, such as a malformed URI, is logged and a different
     * failure toast is shown.
     */
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "لا يوجد تطبيق لفتح الرابط", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("SubscriptionActivity", "Failed to open URL: " + url, e);
            Toast.makeText(this, "تعذر فتح الرابط", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Resets all three plans to their unselected colours, elevations and backgrounds, then
     * highlights only the one matching productId. An unknown id leaves every plan unselected and
     * every radio button unchecked.
     */
    public final void selectPlan(String productId) {
        selectedProductId = productId;

        // Reset all plans to unselected state
        monthlyHeader.setBackgroundColor(Color.parseColor("#E8F5E9"));
        sixMonthsHeader.setBackgroundColor(Color.parseColor("#FF03DAC5"));
        yearlyHeader.setBackgroundColor(Color.parseColor("#E3F2FD"));

        cardMonthly.setCardElevation(4);
        // The six-month card rests at elevation 6 rather than 4, so it stands out even when
        // unselected; the selected card is raised to 8.
        cardSixMonths.setCardElevation(6);
        cardYearly.setCardElevation(4);

        monthlyPlanContainer.setBackgroundResource(R.drawable.plan_background);
        sixMonthsPlanContainer.setBackgroundResource(R.drawable.plan_background);
        yearlyPlanContainer.setBackgroundResource(R.drawable.plan_background);

        // Check only the selected plan's radio button
        radioMonthly.setChecked(productId.equals("remove_ads_monthly"));
        radioSixMonths.setChecked(productId.equals("remove_ads_six_months"));
        radioYearly.setChecked(productId.equals("remove_ads_yearly"));

        // Select the chosen plan
        switch (productId) {
            case "remove_ads_monthly":
                monthlyHeader.setBackgroundColor(Color.parseColor("#D1F6D2"));
                cardMonthly.setCardElevation(8);
                monthlyPlanContainer.setBackgroundResource(R.drawable.plan_background_selected);
                break;
            case "remove_ads_six_months":
                sixMonthsHeader.setBackgroundColor(Color.parseColor("#04C7B4"));
                cardSixMonths.setCardElevation(8);
                sixMonthsPlanContainer.setBackgroundResource(R.drawable.plan_background_selected);
                break;
            case "remove_ads_yearly":
                yearlyHeader.setBackgroundColor(Color.parseColor("#D6ECFD"));
                cardYearly.setCardElevation(8);
                yearlyPlanContainer.setBackgroundResource(R.drawable.plan_background_selected);
                break;
        }

        // Update button text based on selected plan
        updateSubscribeButton(productId);
        Log.d("SubscriptionActivity", "📌 Selected plan: " + productId);
    }

    /**
     * Writes the price into the TextView for the given plan; an unknown id, or a view missing from
     * the layout, is ignored.
     */
    public final void setPlanPrice(String productId, String price) {
        switch (productId) {
            case "remove_ads_monthly":
                TextView monthlyPriceTv = findViewById(R.id.tv_monthly_price);
                if (monthlyPriceTv != null) {
                    monthlyPriceTv.setText(price);
                }
                break;
            case "remove_ads_six_months":
                TextView sixMonthsPriceTv = findViewById(R.id.tv_six_months_price);
                if (sixMonthsPriceTv != null) {
                    sixMonthsPriceTv.setText(price);
                }
                break;
            case "remove_ads_yearly":
                TextView yearlyPriceTv = findViewById(R.id.tv_yearly_price);
                if (yearlyPriceTv != null) {
                    yearlyPriceTv.setText(price);
                }
                break;
        }
    }

    /**
     * Reads the price back from the plan's TextView rather than from billing data, so it must run
     * after setPlanPrice to show loaded prices. The label has the form "<plan name> - <price>",
     * for example the yearly title followed by " - $9.99". An empty price, including any unknown
     * id, leaves the button text unchanged.
     */
    public final void updateSubscribeButton(String productId) {
        String planName = "";
        switch (productId) {
            case "remove_ads_monthly":
                planName = "اشتراك شهري";
                break;
            case "remove_ads_six_months":
                planName = "اشتراك مدة 6 أشهر";
                break;
            case "remove_ads_yearly":
                planName = "اشتراك سنوي";
                break;
        }

        String price = "";
        switch (productId) {
            case "remove_ads_monthly":
                TextView monthlyPriceTv = findViewById(R.id.tv_monthly_price);
                if (monthlyPriceTv != null) {
                    price = monthlyPriceTv.getText().toString();
                }
                break;
            case "remove_ads_six_months":
                TextView sixMonthsPriceTv = findViewById(R.id.tv_six_months_price);
                if (sixMonthsPriceTv != null) {
                    price = sixMonthsPriceTv.getText().toString();
                }
                break;
            case "remove_ads_yearly":
                TextView yearlyPriceTv = findViewById(R.id.tv_yearly_price);
                if (yearlyPriceTv != null) {
                    price = yearlyPriceTv.getText().toString();
                }
                break;
        }

        // An empty price skips the update, so the label set earlier stays, for example the premium
        // thank-you text.
        if (!price.isEmpty()) {
            subscribeButton.setText(planName + " - " + price);
        }
    }

}
