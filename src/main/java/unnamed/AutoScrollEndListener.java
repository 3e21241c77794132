/*
 * onAnimationEnd starts the next step while the PDF view's position offset is below 1, and stops
 * the auto-scroll once the offset reaches 1.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorroza.mgrabat.Activity_WebView;

/** Chains the 5 % steps of the reading page's timed auto-scroll until the end of the book. */
public final class AutoScrollEndListener extends AnimatorListenerAdapter {
    public final Activity_WebView activity;
    public boolean cancelled;

    public AutoScrollEndListener(Activity_WebView activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after a cancel too, so this flag keeps a cancelled step
        // from chaining another.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled || !activity.isAutoScrolling) return;
        if (activity.pdfView.getPositionOffset() < 1f) {
            activity.startAutoScroll();
        } else {
            activity.stopAutoScroll();
        }
    }
}
