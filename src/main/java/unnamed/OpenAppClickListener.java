package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dorroza.mgrabat.Activity_MainBook;

/** "Go to the separate tasbih app": its store page (placeholder package, as the app's other links). */
public final class OpenAppClickListener implements DialogInterface.OnClickListener {
    public final Activity_MainBook activity;

    public OpenAppClickListener(Activity_MainBook activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.tasbih")));
    }
}
