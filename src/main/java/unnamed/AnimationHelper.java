package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Applies an animator's current value to a view. */
public final class AnimationHelper {
    public static void applyUpdate(View view, ValueAnimator animation) {
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
