/*
 * Plays two unrelated roles, chosen by the constructor. Built from a Context, it drives Play
 * Billing for the subscription IDs in PRODUCT_IDS: it connects the client, queries product details
 * and purchases, launches the purchase flow, acknowledges purchases and records entitlements in
 * PremiumState. When premium is set but no network is usable, it registers a connectivity
 * callback. Built from a Composer, it is a JSON encoder: writeSerializableValue stores a pending
 * class discriminator, beginStructure writes it and picks an encoder per WriteMode,
 * writeElementPrefix emits separators and keys, and endStructure closes the structure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.lang.annotation.Annotation;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class BillingManager implements PurchasesUpdatedListener {

    // Besides the billing role, instances also act as a streaming JSON encoder that reuses these fields.
    public final Object context;
    /**
     * PremiumState in the billing role; in the encoder role, the pending discriminator key, which
     * beginStructure consumes and clears.
     */
    public Object preferences;
    /**
     * BillingClient in the billing role; the Composer that receives all output in the encoder
     * role.
     */
    public final Object billingClient;
    /**
     * TaggedHolder told of purchase outcomes, null-checked before most calls; in the encoder role,
     * the current WriteMode.
     */
    public final Object listener;
    /**
     * Synchronized list searched by findProduct, or the encoder cache indexed by WriteMode
     * ordinal, which may be null.
     */
    public final Object productDetails;
    /**
     * Whether the network callback is registered; in the encoder role, whether writeInt and
     * writeLong must quote the next number.
     */
    public boolean callbackRegistered;
    /**
     * The registered NetworkCallbackHandler, or the serial name that goes with the pending
     * discriminator.
     */
    public Object networkCallback;
    public static final String[] PRODUCT_IDS = new String[]{"remove_ads_monthly", "remove_ads_six_months", "remove_ads_yearly"};

    /**
     * Creates the PremiumState and a client that sends purchase updates to onPurchasesUpdated and
     * allows pending one-time purchases, then starts connecting; the connection result goes to a
     * BillingCallback.
     */
    public BillingManager(Context context, TaggedHolder procedures) {
        this.productDetails = Collections.synchronizedList(new ArrayList<>());
        this.callbackRegistered = false;
        this.networkCallback = null;
        this.context = context;
        this.listener = procedures;
        this.preferences = new PremiumState(context);
        BillingClient client = BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        this.billingClient = client;
        client.startConnection(new BillingCallback(11, this));
    }

    /**
     * When a cache is given, stores this encoder in the slot for its mode, so that beginStructure
     * can hand it out again instead of building a new one.
     */
    public BillingManager(Composer composer, Json json, WriteMode mode, BillingManager[] modeReuseCache) {
        this.billingClient = composer;
        this.context = json;
        this.listener = mode;
        this.productDetails = modeReuseCache;
        int ordinal = mode.ordinal();
        if (modeReuseCache != null) {
            BillingManager cached = modeReuseCache[ordinal];
            if (cached != null || cached != this) {
                modeReuseCache[ordinal] = this;
            }
        }
    }

    /**
     * Parses the integer count from a billing period and scales it to milliseconds by the unit its
     * substring tests select: days, weeks, 30.44-day months or 365.25-day years. For example, a
     * count of 1 on the last branch gives 365.25 × 86,400,000 = 31,557,600,000 ms. A null period
     * gives 0, and a count that parseInt rejects throws NumberFormatException, which
     * grantEntitlement catches.
     */
    public static long parsePeriodMillis(String period) {
        if (period != null) {
            if (period.contains("")) {
                return Integer.parseInt(period.replaceAll("", "")) * 86400000L;
            }
            if (period.contains("")) {
                return Integer.parseInt(period.replaceAll("", "")) * 604800000L;
            }
            if (period.contains("")) {
                return (long) (Integer.parseInt(period.replaceAll("", "")) * 30.44 * 24.0 * 3600.0 * 1000.0);
            }
            if (period.contains("")) {
                return (long) (Integer.parseInt(period.replaceAll("", "")) * 365.25 * 24.0 * 3600.0 * 1000.0);
            }
        }
        return 0L;
    }

    /**
     * Opens a nested structure: picks the WriteMode for the descriptor, prints that mode's opening
     * character and marks the composer as writing its first item.
     */
    public BillingManager beginStructure(SerialDescriptor descriptor) {
        BillingManager[] modeReuseCache = (BillingManager[]) this.productDetails;
        Json json = (Json) this.context;
        WriteMode newMode = WriteModeSwitch.switchMode(json, descriptor);
        char begin = newMode.begin;
        Composer composer = (Composer) this.billingClient;
        composer.print(begin);
        composer.writingFirst = true;
        // A discriminator left by writeSerializableValue is written as the first member, under its
        // stored serial name or else the descriptor's. It is then cleared so that nested
        // structures do not repeat it.
        String discriminator = (String) this.preferences;
        if (discriminator != null) {
            String serialName = (String) this.networkCallback;
            String value = serialName == null ? descriptor.getSerialName() : serialName;
            composer.nextItem();
            composer.printQuoted(discriminator);
            composer.print(':');
            writeString(value);
            this.preferences = null;
            this.networkCallback = null;
        }
        // The same mode keeps this encoder; otherwise a cached encoder for the new mode is reused
        // before a new one is built.
        if ((WriteMode) this.listener == newMode) {
            return this;
        }
        if (modeReuseCache != null) {
            BillingManager cached = modeReuseCache[newMode.ordinal()];
            if (cached != null) {
                return cached;
            }
        }
        return new BillingManager(composer, json, newMode, modeReuseCache);
    }

    /**
     * Queries current subscription purchases through a BillingResponseListener when the client is
     * ready; a missing or unready client falls back to registerNetworkCallback.
     */
    public void queryPurchases() {
        BillingClient client = (BillingClient) this.billingClient;
        if (client != null && client.isReady()) {
            BillingResponseListener callback = new BillingResponseListener(this);
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), callback);
            return;
        }
        registerNetworkCallback();
    }

    /**
     * Acts only while PremiumState reports premium. It notifies the listener, returns if the
     * active network has capability 12 (NET_CAPABILITY_INTERNET), and otherwise registers a
     * callback for a network that has that capability.
     */
    public void registerNetworkCallback() {
        Context context = (Context) this.context;
        if (((PremiumState) this.preferences).isPremium()) {
            TaggedHolder listener = (TaggedHolder) this.listener;
            if (listener != null) {
                listener.notifySubscriptionActivity();
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                        return;
                    }
                }
            }
            if (this.callbackRegistered) {
                Log.d("BillingManager", "NetworkCallback already registered, skipping");
                return;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
            if (manager != null) {
                NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
                NetworkCallbackHandler callback = new NetworkCallbackHandler(this, manager);
                this.networkCallback = callback;
                // The flag is set only after registration succeeds, so a failed attempt lets a
                // later call try again; networkCallback keeps the handler either way.
                try {
                    manager.registerNetworkCallback(request, callback);
                    this.callbackRegistered = true;
                    Log.d("BillingManager", "NetworkCallback registered");
                } catch (Exception e) {
                    Log.e("BillingManager", "Failed to register NetworkCallback: " + e.getMessage());
                    this.callbackRegistered = false;
                }
            }
        }
    }

    /**
     * Writes what comes before element index, according to the mode ordinal, and sets the
     * number-quoting flag. Ordinals other than 1, 2 and 3 write a comma (unless this is the first
     * item), then the quoted element name, a colon and a space.
     */
    public void writeElementPrefix(SerialDescriptor descriptor, int index) {
        Composer composer = (Composer) this.billingClient;
        int ordinal = ((WriteMode) this.listener).ordinal();
        boolean quoteNext = true;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (!composer.writingFirst) {
                        composer.print(',');
                    }
                    composer.nextItem();
                    // The value this returns is not used; the element name is written unchanged.
                    JsonNamesMap.namingStrategy((Json) this.context, descriptor);
                    writeString(descriptor.getElementName(index));
                    composer.print(':');
                    composer.space();
                    return;
                }
                // Ordinal 3 has two slots: index 0 turns quoting on, and index 1 writes a comma
                // and a space and turns it off.
                if (index == 0) {
                    this.callbackRegistered = true;
                }
                if (index == 1) {
                    composer.print(',');
                    composer.space();
                    this.callbackRegistered = false;
                }
                return;
            }
            // Ordinal 2 alternates keys and values. Even indexes get a comma and a new item and
            // are quoted, so an int key comes out as a quoted string. Odd indexes get a colon and
            // a space and are written raw.
            if (!composer.writingFirst) {
                if (index % 2 == 0) {
                    composer.print(',');
                    composer.nextItem();
                } else {
                    composer.print(':');
                    composer.space();
                    quoteNext = false;
                }
                this.callbackRegistered = quoteNext;
                return;
            }
            this.callbackRegistered = true;
            composer.nextItem();
            return;
        }
        // Ordinal 1 only puts a comma between items after the first.
        if (!composer.writingFirst) {
            composer.print(',');
        }
        composer.nextItem();
    }

    /**
     * Quoting follows the flag set by writeElementPrefix: 42 is written as a quoted string when
     * the flag is set and as bare digits otherwise.
     */
    public void writeInt(int value) {
        if (this.callbackRegistered) {
            writeString(String.valueOf(value));
            return;
        }
        ((Composer) this.billingClient).writer.write(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        if (this.callbackRegistered) {
            writeString(String.valueOf(value));
            return;
        }
        ((Composer) this.billingClient).writer.write(String.valueOf(value));
    }

    public void writeLongElement(SerialDescriptor descriptor, int index, long value) {
        writeElementPrefix(descriptor, index);
        writeLong(value);
    }

    public void writeNull() {
        Composer composer = (Composer) this.billingClient;
        composer.writer.write("null");
    }

    public void writeNullableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        writeElementPrefix(descriptor, index);
        // A nullable serializer handles null itself; for any other serializer, a null value is
        // written as the literal null instead of being passed on.
        if (serializer.getDescriptor().isNullable()) {
            writeSerializableValue(serializer, value);
        } else if (value == null) {
            writeNull();
        } else {
            writeSerializableValue(serializer, value);
        }
    }

    public void writeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        writeElementPrefix(descriptor, index);
        writeSerializableValue(serializer, value);
    }

    /**
     * Chooses a discriminator by the configured mode's ordinal. Ordinals 0 and 2 give none.
     * Ordinal 1 gives one only for CLASS or OBJECT kinds, taken from the first
     * JsonClassDiscriminator annotation or else from the configured key. Any other ordinal throws.
     */
    public void writeSerializableValue(SerializationStrategy serializer, Object value) {
        JsonConfiguration config = ((Json) this.context).configuration;
        int ordinal = config.classDiscriminatorMode.ordinal();
        String discriminator;
        if (ordinal == 0) {
            discriminator = null;
        } else if (ordinal == 1) {
            SerialKind kind = serializer.getDescriptor().getKind();
            if (Intrinsics.areEqual(kind, StructureKind.CLASS) || Intrinsics.areEqual(kind, StructureKind.OBJECT)) {
                SerialDescriptor descriptor = serializer.getDescriptor();
                Iterator iterator = descriptor.getAnnotations().iterator();
                discriminator = config.classDiscriminator;
                while (iterator.hasNext()) {
                    Annotation annotation = (Annotation) iterator.next();
                    if (annotation instanceof JsonClassDiscriminator) {
                        discriminator = ((JsonClassDiscriminator) annotation).discriminator();
                        break;
                    }
                }
            } else {
                discriminator = null;
            }
        } else if (ordinal == 2) {
            discriminator = null;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Stored before serialize runs, so that the next beginStructure on this encoder can write
        // it.
        if (discriminator != null) {
            String serialName = serializer.getDescriptor().getSerialName();
            this.preferences = discriminator;
            this.networkCallback = serialName;
        }
        serializer.serialize(this, value);
    }

    public void writeString(String value) {
        ((Composer) this.billingClient).printQuoted(value);
    }

    /**
     * Clears writingFirst before printing the closing character, so that a following sibling gets
     * its comma in writeElementPrefix.
     */
    public void endStructure(SerialDescriptor descriptor) {
        WriteMode mode = (WriteMode) this.listener;
        Composer composer = (Composer) this.billingClient;
        composer.writingFirst = false;
        composer.print(mode.end);
    }

    /**
     * Linear search for the first non-null entry whose product ID matches; a null ID, an empty
     * list or no match returns null.
     */
    public ProductDetails findProduct(String productId) {
        List products = (List) this.productDetails;
        if (productId != null && !products.isEmpty()) {
            for (ProductDetails product : (List<ProductDetails>) products) {
                if (product != null && productId.equals(product.getProductId())) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * An unacknowledged purchased item is acknowledged and handed to a PurchaseCallback instead of
     * being granted here, while an acknowledged one is granted at once. A pending purchase only
     * produces a listener message, and other states are ignored.
     */
    public void handlePurchase(Purchase purchase) {
        int state = purchase.getPurchaseState();
        if (state == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                String token = purchase.getPurchaseToken();
                AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                ((BillingClient) this.billingClient).acknowledgePurchase(ackParams, new PurchaseCallback(this, 2, purchase));
                return;
            }
            grantEntitlement(purchase);
            return;
        }
        if (state == Purchase.PurchaseState.PENDING) {
            Log.d("BillingManager", "\u23f3 Purchase pending...");
            TaggedHolder listener = (TaggedHolder) this.listener;
            if (listener != null) {
                listener.reportPurchaseFailure("\u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u0634\u0631\u0627\u0621 \u0645\u0639\u0644\u0642\u0629\u060c \u0628\u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0623\u0643\u064a\u062f \u0627\u0644\u0628\u0646\u0643");
            }
        }
    }

    /**
     * Requests subscription details for each ID; the loop bound 3 matches the length of
     * PRODUCT_IDS.
     */
    public void queryProductDetails() {
        ArrayList productList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            String productId = PRODUCT_IDS[i];
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build());
        }
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        ((BillingClient) this.billingClient).queryProductDetailsAsync(queryParams, new BillingResponseListener(this));
    }

    /**
     * Reports a failure when the product has no loaded details; otherwise starts the flow with the
     * first subscription offer's token, which needs at least one offer to exist.
     */
    public void launchPurchase(Activity activity, String productId) {
        ProductDetails details = findProduct(productId);
        TaggedHolder listener = (TaggedHolder) this.listener;
        if (details == null) {
            listener.reportPurchaseFailure("\u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d \u062d\u0627\u0644\u064a\u0627\u064b");
            return;
        }
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken()).build();
        ((BillingClient) this.billingClient).launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
    }

    /**
     * Dispatches on the response code. Code 0 (OK) with a list handles each purchase, 1
     * (USER_CANCELED) reports a cancellation, and 7 (ITEM_ALREADY_OWNED) queries purchases again.
     * Anything else, including 0 with a null list, is logged and reported with the debug message.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchasesList) {
        TaggedHolder listener = (TaggedHolder) this.listener;
        int code = billingResult.getResponseCode();
        if (code == 0 && purchasesList != null) {
            Log.d("BillingManager", "\u2705 Purchase updated successfully");
            for (Purchase p : (List<Purchase>) purchasesList) {
                handlePurchase(p);
            }
        } else if (code == 1) {
            Log.d("BillingManager", "\u2139\ufe0f User cancelled purchase");
            if (listener != null) {
                listener.reportPurchaseFailure("\u062a\u0645 \u0625\u0644\u063a\u0627\u0621 \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u0634\u0631\u0627\u0621");
                return;
            }
        } else {
            if (code == 7) {
                Log.d("BillingManager", "\u2139\ufe0f Item already owned, syncing...");
                queryPurchases();
                return;
            }
            Log.e("BillingManager", "\u274c Purchase error: " + code);
            if (listener != null) {
                listener.reportPurchaseFailure("\u062d\u062f\u062b \u062e\u0637\u0623: " + billingResult.getDebugMessage());
            }
        }
    }

    /**
     * Returns false for every descriptor.
     */
    public boolean shouldWriteDefault(SerialDescriptor descriptor) {
        return false;
    }

    /**
     * Sets expiry to the purchase time plus the first pricing phase's period from the first offer
     * of the purchase's first product. A missing product, null offers or any exception falls back
     * to 30 days (2,592,000,000 ms). A period that parses to 0 makes the expiry equal the purchase
     * time.
     */
    public void grantEntitlement(Purchase purchase) {
        long expiryTimeMs;
        computeExpiry: {
            try {
                ProductDetails product = findProduct(purchase.getProducts().get(0));
                if (product != null) {
                    List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
                    if (offers != null) {
                        String period = offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                        expiryTimeMs = purchase.getPurchaseTime() + parsePeriodMillis(period);
                        break computeExpiry;
                    }
                }
            } catch (Exception e) {
            }
            expiryTimeMs = purchase.getPurchaseTime() + 30L * 24 * 3600 * 1000L;
        }
        String productId = purchase.getProducts().get(0);
        boolean autoRenewing = purchase.isAutoRenewing();
        PremiumState state = (PremiumState) this.preferences;
        // Auto-renewing purchases go through saveSubscription. Others are stored directly as
        // cancelled but active until the expiry, with the subscribed flag false and the time
        // source's elapsed time as the last check; apply() writes asynchronously.
        if (autoRenewing) {
            state.saveSubscription(purchase.getPurchaseToken(), expiryTimeMs, productId, true);
        } else {
            String token = purchase.getPurchaseToken();
            ((SharedPreferences) state.prefs).edit().putBoolean("is_cancelled_but_active", true).putLong("cancelled_expiry", expiryTimeMs)
                    .putString("purchase_token", token).putString("product_id", productId).putBoolean("is_auto_renewing", false)
                    .putBoolean("is_subscribed", false).putLong("last_check_time", ((TaggedHolder) state.timeSource).getElapsedTime()).apply();
        }
        // Refreshes the listener's BillingManager2 and posts an ActivityTask to the UI thread, but
        // only if the weakly held activity still exists and is not finishing.
        TaggedHolder listener = (TaggedHolder) this.listener;
        if (listener != null) {
            Log.d("SubscriptionManager", "\u2705 Purchase success callback received");
            BillingManager2 manager = (BillingManager2) listener.target;
            manager.refreshStatus();
            Reference activityRef = (WeakReference) manager.activityRef;
            Activity activity;
            if (activityRef != null) {
                activity = (Activity) activityRef.get();
            } else {
                activity = null;
            }
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new ActivityTask(listener, 9, activity));
            }
        }
    }
}
