package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

/** 1: when the reading page's button row has slid out, it is hidden and put back in place. */
public final class AnimationEndCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimationEndCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LinearLayout row = ((WebViewClickListener) target).activity.linear_all_butt;
        row.setVisibility(View.GONE);
        row.setTranslationY(0);
    }
}
