package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorroza.mgrabat.Activity_MainBook;

/** An azkar app button: opens that app's store page (tag = its package and query). */
public final class ButtonClickListener implements View.OnClickListener {
    public final Activity_MainBook activity;
    public final String tag;
    public final int kind;

    public ButtonClickListener(Activity_MainBook activity, String tag, int kind) {
        this.activity = activity;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + tag)));
    }
}
