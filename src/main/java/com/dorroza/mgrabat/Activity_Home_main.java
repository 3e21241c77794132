/*
 * Builds the home screen. It may show a subscription promo dialog, depending on saved preferences,
 * and it loads an interstitial through AdsManager. It registers back handling, sets up and
 * initializes the SDK, asks for notification permission, wires six views to HomeClickListener with
 * codes 0 to 5, and starts the pulse and shimmer animations. The view fields are assigned inline
 * in onCreate, and onDestroy releases the ads created there. The static helpers add a touch
 * listener to a view and empty a directory tree, and showExitDialog builds a dialog whose three
 * buttons each get a listener.
 */
package com.dorroza.mgrabat;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.Objects;

import unnamed.DialogDismissListener;

import unnamed.HomeClickListener;
import unnamed.SubscriptionPromoDialog;
import androidx.appcompat.app.AlertDialog;
import unnamed.ActionRunnable;
import unnamed.LogLevel;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.SdkHolder;
import kotlin.Lazy;
import unnamed.PermissionCallback;
import androidx.activity.EdgeToEdge;
import unnamed.BackPressedCallback;
import unnamed.ShimmerRunnable;
import unnamed.SdkInstance;
import unnamed.TouchListener;
import unnamed.AdsManager;
import unnamed.ExitDialogListener;
import androidx.activity.OnBackPressedDispatcher;

public class Activity_Home_main extends AppCompatActivity {

    /**
     * Null until onCreate reaches its assignment, which is why onDestroy checks it before use.
     */
    public AdsManager adsManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_home_main);

        SharedPreferences prefs = getSharedPreferences("SubscriptionPromoPrefs", MODE_PRIVATE);

        // The defaults make a first launch look like a never-shown dialog: false for the opt-out
        // and 0 for the timestamp.
        boolean dontShowAgain = prefs.getBoolean("dontShowAgain", false);
        long lastShownTime = prefs.getLong("lastShownTime", 0);

        // The promo dialog is shown at most once a week
        if (!dontShowAgain) {
            long currentTime = System.currentTimeMillis();
            long daysInMillis = 7L * (24 * 60 * 60 * 1000); // Seven days in milliseconds

            // A stored 0 means no showing was recorded. For example, a dialog shown 3 days ago
            // gives 259,200,000 ms, which is below 604,800,000, so it is skipped; after 7 days or
            // more it shows again.
            if (lastShownTime == 0 || (currentTime - lastShownTime) >= daysInMillis) {
                SubscriptionPromoDialog promoDialog = new SubscriptionPromoDialog(this);
                promoDialog.activity = this;
                // The dialog gets the same preference file that the check above reads.
                promoDialog.prefs = getSharedPreferences("SubscriptionPromoPrefs", MODE_PRIVATE);
                promoDialog.show();
            }
        }

        adsManager = new AdsManager(this);
        adsManager.loadInterstitial();
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();

        // Code 1 is the home screen's variant of BackPressedCallback; the about screen passes 0.
        onBackPressedDispatcher.addCallback(this, new BackPressedCallback(this, 1));

        // A Lazy yields one value, so every getValue call below returns the same SDK object,
        // created on first access.
        Lazy sdk = SdkHolder.instance;

        ((SdkInstance)sdk.getValue())
                .getDebug()
                .setLogLevel(LogLevel.VERBOSE);
        ((SdkInstance) sdk.getValue()).initWithContext(this, "YOUR_APP_ID");

        ((SdkInstance) sdk.getValue()).getNotifications().requestPermission(false, new PermissionCallback(2));

        ScrollView home = findViewById(R.id.scrollView_home);

        // Posting defers the action until the scroll view is attached to the window.
        home.post(new ActionRunnable(1, home));

        // The call assigns the field and passes the same view to setTouchFeedback, so the field is
        // set before the next line attaches its click listener.
        setTouchFeedback(exitButton=findViewById(R.id.exit));
        exitButton.setOnClickListener(new HomeClickListener(this, 0));

        setTouchFeedback(fahrsButton=findViewById(R.id.fahrs));
        fahrsButton.setOnClickListener(new HomeClickListener(this, 1));

        setTouchFeedback(vipPlanLayout=findViewById(R.id.plan_vip));
        vipPlanLayout.setOnClickListener(new HomeClickListener(this, 2));

        setTouchFeedback(moreAppsButton=findViewById(R.id.more_app));
        moreAppsButton.setOnClickListener(new HomeClickListener(this, 3));

        setTouchFeedback(shareButton=findViewById(R.id.sher));
        shareButton.setOnClickListener(new HomeClickListener(this, 4));

        setTouchFeedback(rateButton=findViewById(R.id.rnk));
        rateButton.setOnClickListener(new HomeClickListener(this, 5));
        ImageView pulseRing = findViewById(R.id.pulse_ring);

        pulseRing.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a_hom_pulse_animation));

        View vipShimmer = findViewById(R.id.vip_shimmer);
        vipShimmer.post(new ShimmerRunnable(0, vipShimmer));

    }

    /**
     * These fields stay null until onCreate assigns them.
     */
    public ImageButton rateButton, shareButton;
    public ImageButton moreAppsButton, fahrsButton;
    public ImageButton exitButton;
    public FrameLayout vipPlanLayout;

    /**
     * Each view gets its own TouchListener instance, and every one is built with code 0.
     */
    public static void setTouchFeedback(View view) {
        view.setOnTouchListener(new TouchListener(0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adsManager != null) {
            adsManager.destroyAds();
        }
    }

    /**
     * Deletes the contents of a directory recursively, or deletes a single file.
     * A directory itself is kept; only its contents are removed.
     */
    public static boolean deleteRecursively(File file) {
        // Once any child fails, success stays false, but the loop still tries every remaining
        // child. With three children where the second fails, the third is still deleted and the
        // result is false.
        boolean success = true;
        if (file.isDirectory()) {
            String[] filesToDelete = file.list();
            // list() returns null when the directory cannot be read, so this throws
            // NullPointerException instead of returning. An empty directory gives an empty array
            // and returns true.
            Objects.requireNonNull(filesToDelete);
            int fileCount = filesToDelete.length;
            int i = 0;
            for (; ; ) {
                if (i >= fileCount) {
                    return success;
                }
                if (!deleteRecursively(new File(file, filesToDelete[i])) || !success) {
                    success = false;
                } else {
                    success = true;
                }
                i++;
            }
        }
        // Plain files, and paths that don't exist, reach delete(), and its result is returned as
        // is.
        return file.delete();
    }

    public final void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_exit, null);

        builder.setView(dialogLayout);

        AlertDialog dialog= builder.create();

        Window window = dialog.getWindow();

        // A transparent window background lets only the inflated layout draw itself.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog is shown before its views are looked up, because AlertDialog installs the
        // custom view only as part of creating its content.
        dialog.show();

        TextView exit = dialog.findViewById(R.id.dialog_exit),

        dialog_cancel = dialog.findViewById(R.id.dialog_cancel),

        dialog_delet = dialog.findViewById(R.id.dialog_delet);

        // Exit and delete share ExitDialogListener and are told apart by codes 0 and 1; cancel
        // only gets a dismiss listener.
        exit.setOnClickListener(new ExitDialogListener(this, dialog, 0));

        Objects.requireNonNull(dialog_cancel).setOnClickListener(new DialogDismissListener(dialog, 0));

        // Set click listener for the delete button
        Objects.requireNonNull(dialog_delet).setOnClickListener(new ExitDialogListener(this, dialog, 1));
    }
}
