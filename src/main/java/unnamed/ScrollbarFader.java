package unnamed;

import android.animation.ValueAnimator;

/** A fast-scroller's show/hide animator and its state (0 out, 1 fading in, 2 in, 3 fading out). */
public class ScrollbarFader {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState;
}
