/*
 * Handles the about screen's buttons by index. Index 0 closes the activity and index 1 opens an
 * email chooser with the app name as subject. Any higher index opens the matching LINKS entry in a
 * viewer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorroza.mgrabat.Activity_About;
import com.dorroza.mgrabat.R;

/** About buttons: 0 back, 1 email, 2 facebook, 3 whatsapp, 4 telegram. */
public final class ButtonListener implements View.OnClickListener {
    /**
     * Only indexes 2 to 4 hold a link. Indexes 0 and 1 are handled before this table is read, so
     * their null entries are never parsed.
     */
    private static final String[] LINKS = {null, null, "https://www.facebook.com/example.profile",
            "https://chat.whatsapp.com/EXAMPLE_INVITE", "https://t.me/example_channel"};
    public final Activity_About activity;
    public final int index;

    public ButtonListener(Activity_About activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            activity.finish();
        } else if (index == 1) {
            // The message/rfc822 type limits the chooser to apps that handle email messages.
            Intent mail = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                    .putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@example.com"})
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            activity.startActivity(Intent.createChooser(mail, "Send Email"));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LINKS[index])));
        }
    }
}
