/*
 * Dispatches the home screen's buttons by index: the exit dialog, the book behind an interstitial,
 * the subscription screen, the developer page, a share chooser, and the store listing for rating.
 * The store URL is built from the package name on each click and is used in the share text and as
 * the rating fallback. Links open through view, which retries once with the fallback when no app
 * handles the first URL.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorroza.mgrabat.Activity_Home_main;
import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.Billing.SubscriptionActivity;
import com.dorroza.mgrabat.R;

/** Home buttons: 0 exit, 1 fahrs (book after the interstitial), 2 plan_vip, 3 more_app, 4 sher, 5 rnk. */
public final class HomeClickListener implements View.OnClickListener {
    public final Activity_Home_main home;
    public final int index;

    public HomeClickListener(Activity_Home_main home, int index) {
        this.home = home;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        switch (index) {
            case 0:
                home.showExitDialog();
                return;
            case 1:
                // The book screen opens from the interstitial's callback, so it starts only when
                // showInterstitial runs that callback.
                home.adsManager.showInterstitial(() -> home.startActivity(new Intent(home, Activity_MainBook.class)));
                return;
            case 2:
                home.startActivity(new Intent(home, SubscriptionActivity.class));
                return;
            case 3:
                // No fallback is given, so if nothing handles this link the click does nothing.
                view("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", null);
                return;
            case 4:
                // Shares plain text made of the app name and the store link, and the chooser lets
                // the user pick the target app.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "تطبيق " + home.getString(R.string.app_name) + "\n" + store);
                home.startActivity(Intent.createChooser(send, "مشاركة التطبيق"));
                return;
            case 5:
                // The market: scheme needs a store app; without one the listing opens over https.
                view("market://details?id=" + home.getPackageName(), store);
                return;
        }
    }

    private void view(String url, String fallback) {
        try {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // The null fallback ends the recursion after one retry, and a second failure is
            // silently ignored.
            if (fallback != null) view(fallback, null);
        }
    }
}
