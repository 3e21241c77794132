/*
 * The home screen's subscription offer. Later stores the current time as lastShownTime, and Never
 * sets dontShowAgain; both then close the dialog. The prefs field must be assigned before either
 * button is pressed, because both handlers write through it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dorroza.mgrabat.R;

/** The weekly subscription promo of the home screen: subscribe (ClickDispatcher 7), later, or never again. */
public final class SubscriptionPromoDialog extends Dialog {
    public Activity activity;
    public SharedPreferences prefs;

    public SubscriptionPromoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subscription_promo);
        findViewById(R.id.promo_subscribe).setOnClickListener(new ClickDispatcher(7, this));
        findViewById(R.id.promo_later).setOnClickListener(v -> {
            // Stores wall-clock milliseconds marking when the promo was last put off.
            prefs.edit().putLong("lastShownTime", System.currentTimeMillis()).apply();
            dismiss();
        });
        findViewById(R.id.promo_never).setOnClickListener(v -> {
            prefs.edit().putBoolean("dontShowAgain", true).apply();
            dismiss();
        });
    }
}
