package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/** An animator, its interpolator, and the state that receives the interpolated fraction. */
public class InterpolatorHolder {
    public final State state = new State();
    public TimeInterpolator interpolator;
    public ValueAnimator animator;

    public static class State {
        public float fraction;
    }
}
