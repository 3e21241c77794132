package unnamed;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/** 1: once the reading page's button row is laid out again, it slides back in from above. */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        LinearLayout row = ((WebViewClickListener) target).activity.linear_all_butt;
        row.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        row.setTranslationY(-row.getHeight());
        row.animate().translationY(0).alpha(1).setDuration(400).setListener(null);
    }
}
