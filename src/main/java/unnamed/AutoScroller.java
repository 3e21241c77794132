package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

/**
 * Helper class for adding automatic scrolling to user interface elements.
 */
public final class AutoScroller implements View.OnTouchListener {

    /**
     * The default activation delay in milliseconds. This is the delay between
     * a touch and the animation starting.
     */
    public static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();

    /**
     * The interpolator used to calculate the scroll acceleration of the
     * scroller.
     */
    public final AccelerateInterpolator interpolator;

    /**
     * The internal scroller used to calculate the scroll steps.
     */
    public final ScrollAnimator scroller;

    /**
     * The {@link AutoScrollListView} the auto scroll helper is associated with.
     */
    public final AutoScrollListView view;

    /**
     * The list this helper scrolls.
     */
    public final AutoScrollListView listView;

    /**
     * Whether auto-scrolling is enabled.
     */
    public boolean enabled;

    /**
     * The values this {@link AutoScroller} uses to calculate the scroll speed,
     * one entry per direction.
     */
    public final float[] maxVelocity, minVelocity, relativeVelocity,
            acceleration, maxRelativeVelocity;

    /**
     * Delay before the first scroll step after a down event. At zero or below, scrolling starts on
     * the same touch event.
     */
    public final int tapTimeoutMillis;

    /**
     * Whether the scroller is currently animating.
     */
    public boolean animating;

    /**
     * The runnable used to delay the activation of auto-scrolling.
     */
    public ActionRunnable animationRunnable;

    /**
     * Whether the activation delay has already been applied since the last
     * down event.
     */
    public boolean consumed;

    /**
     * Whether the scroller must be restarted the next time the animation
     * runs.
     */
    public boolean needsStart;

    /**
     * Whether a {@link MotionEvent#ACTION_CANCEL} event must be sent to the
     * view before scrolling starts.
     */
    public boolean needsCancelEvent;


    /**
     * Construct a new {@link AutoScroller} using the specified view.
     *
     * @param view the view associated with this scroller
     */
    public AutoScroller(AutoScrollListView view) {
        this.interpolator = new AccelerateInterpolator();
        this.scroller = new ScrollAnimator();
        // Before the first scroll step, stopTime -1 means no ramp-down is pending and deltaTime 0
        // means not started. The scroll step raises an error while deltaTime is 0.
        this.scroller.startTime = Long.MIN_VALUE;
        this.scroller.stopTime = -1L;
        this.scroller.deltaTime = 0L;
        this.maxRelativeVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.relativeVelocity = new float[]{0.0f, 0.0f};
        this.acceleration = new float[]{0.0f, 0.0f};
        this.minVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.view = view;

        final float density =
                Resources.getSystem()
                        .getDisplayMetrics()
                        .density;
        // This is rounded pixels per second, stored as pixels per millisecond because each scroll
        // step multiplies by elapsed milliseconds. At density 2.0, 1575 * 2 + 0.5 = 3150.5 is cast
        // to 3150, giving 3.15 px/ms.
        final int instantVelocity = (int) (1575.0f * density + 0.5f);
        this.maxVelocity[0] = instantVelocity / 1000.0f;
        this.maxVelocity[1] = instantVelocity / 1000.0f;
        // The same rounding at density 2.0 gives 630, which is 0.63 px/ms.
        final int initialVelocity =
                (int) (315.0f * density + 0.5f);
        this.minVelocity[0] = initialVelocity / 1000.0f;
        this.minVelocity[1] = initialVelocity / 1000.0f;
        this.maxRelativeVelocity[0] = Float.MAX_VALUE;
        this.maxRelativeVelocity[1] = Float.MAX_VALUE;
        // The edge zone is 20% of the touched view's size, so a 500 px view has a 100 px zone.
        this.relativeVelocity[0] = 0.2f;
        this.relativeVelocity[1] = 0.2f;
        // This is multiplied by the scrolled view's size. An 800 px list asks for 0.8 px/ms at
        // full edge depth, before clamping.
        this.acceleration[0] = 0.001f;
        this.acceleration[1] = 0.001f;
        this.tapTimeoutMillis = DEFAULT_ACTIVATION_DELAY;
        this.scroller.rampUpDuration = 500;
        this.scroller.rampDownDuration = 500;
        this.listView = view;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent e) {
        // This always returns false, so the view still handles every touch itself.
        if (this.enabled) {
            float viewSpaceX = 0.0f;
            float viewSpaceY = 0.0f;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture cancels the list's own touch handling once scrolling begins,
                    // and its first activation waits the full delay again.
                    this.needsCancelEvent = true;
                    this.consumed = false;
                    viewSpaceX = e.getX();
                    viewSpaceY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    viewSpaceX = e.getX();
                    viewSpaceY = e.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Release starts the ramp-down, or drops an activation that is still waiting.
                    updateScroller();
                    return false;
                default:
                    return false;
            }

            // Position is measured against the touched view v, while speed scales with the
            // scrolled view's size.
            float normalizedX =
                    computeTargetVelocity(viewSpaceX,
                            v.getWidth(),
                            this.view.getWidth(),
                            0);
            float normalizedY =
                    computeTargetVelocity(viewSpaceY,
                            v.getHeight(),
                            this.view.getHeight(),
                            1);
            this.scroller.targetVelocityX = normalizedX;
            this.scroller.targetVelocityY = normalizedY;

            // Scrolling starts only from rest and toward a side the list can move to. While
            // animating, later events only update the target velocities.
            if (!this.animating && canTargetScroll()) {
                if (this.animationRunnable == null)
                    this.animationRunnable =
                            new ActionRunnable(4, this);
                this.animating = true;
                this.needsStart = true;

                // Only the first activation after a down waits, so a tap near an edge does not
                // scroll. Later activations in the same gesture run at once.
                if (this.consumed == false &&
                        this.tapTimeoutMillis > 0) {
                    WeakHashMap tagBuilder = ViewCompatTags.viewMap;
                    this.view.postOnAnimationDelayed(
                            animationRunnable,
                            this.tapTimeoutMillis);
                } else
                    this.animationRunnable.run();
                this.consumed = true;
            }
        }
        return false;
    }

    /**
     * Internal helper method for calculating the scrolling velocity in a
     * single direction based on the current configuration.
     *
     * @param value            the current position of the cursor in the
     *                         direction
     * @param size             the size of the touched view in the
     *                         direction
     * @param velocityBoundary the size of the scrolled view in the
     *                         direction, used to scale the velocity
     * @param direction        the direction for which to calculate the
     *                         velocity; either {@code 0} for horizontal or
     *                         {@code 1} for vertical
     * @return the target velocity of autoscrolling in the direction
     */
    public final float computeTargetVelocity(
            float value,
            final float size,
            final float velocityBoundary,
            final int direction) {

        // For example, size 500 and value 20 give a 100 px zone. Then near = 1 - 20/100 = 0.8, far
        // = 0 because 480 lies outside the zone, and delta = -0.8.
        final float relativeVelocityDistance =
                clamp(this.relativeVelocity[direction] * size,
                        0,
                        this.maxRelativeVelocity[direction]);
        final float distanceNear = computeEdgeDelta(value,
                relativeVelocityDistance);
        final float distanceFar = computeEdgeDelta(size - value,
                relativeVelocityDistance);
        final float delta = distanceFar - distanceNear;
        final float interpolated;
        float scaledDelta = 0.0f;
        // The default AccelerateInterpolator squares its input, so -0.8 becomes -0.64. The sign is
        // removed before interpolation and restored after.
        if (delta < 0) {
            interpolated =
                    -this.interpolator.getInterpolation(-delta);
            scaledDelta = clamp(interpolated, -1.0f, 1.0f);
        } else if (delta > 0) {
            interpolated = this.interpolator.getInterpolation(delta);
            scaledDelta = clamp(interpolated, -1.0f, 1.0f);
        } else
            scaledDelta = 0;

        // Nothing scrolls outside both zones, or with equal depth in both.
        if (scaledDelta == 0)
            return 0;

        final float acceleration = this.acceleration[direction];
        final float minimumVelocity = this.minVelocity[direction];
        final float maximumVelocity = this.maxVelocity[direction];

        final float requested = acceleration * velocityBoundary;
        // A nonzero speed keeps its sign but is clamped to the bounds. For example, -0.64 * 0.8 =
        // -0.512 is raised to -0.63 at density 2.0.
        if (scaledDelta > 0)
            return clamp(scaledDelta * requested,
                    minimumVelocity,
                    maximumVelocity);
        else
            return -clamp(-scaledDelta * requested,
                    minimumVelocity,
                    maximumVelocity);
    }

    /**
     * Depth of p inside a zone of width min is 1 at the edge and falls linearly to 0 at the inner
     * boundary. Outside the zone, or with an empty zone, it is 0. A negative p, past the edge,
     * gives 1 only while animating, so dragging out keeps scrolling but cannot start it.
     */
    public final float computeEdgeDelta(final float p, final float min) {
        if (min == 0 || !(p < min)) return 0.0f;

        if (p >= 0) return 1.0f - p / min;

        return this.animating ? 1.0f : 0.0f;
    }

    public static final float clamp(final float p, final float min, final float max) {
        if (p > max) {
            return max;
        } else if (p < min) {
            return min;
        } else {
            return p;
        }
    }

    /**
     * If the delayed first step has not run yet, the activation is dropped, because that step sees
     * animating false and does nothing.
     */
    public final void updateScroller() {
        if (this.needsStart)
            this.animating = false;
        else {
            final long now =
                    AnimationUtils.currentAnimationTimeMillis();
            final ScrollAnimator scroller = this.scroller;
            final int elapsed = (int) (now - scroller.startTime);
            final int rampDown = scroller.rampDownDuration;
            // Ramp-down lasts as long as scrolling has run, from 0 up to rampDownDuration. For
            // example, 200 ms of scrolling gives 200 ms.
            if (elapsed > rampDown)
                scroller.effectiveRampDown = rampDown;
            else if (elapsed < 0)
                scroller.effectiveRampDown = 0;
            else
                scroller.effectiveRampDown = elapsed;
            scroller.stopValue = scroller.getValueAt(now);
            scroller.stopTime = now;
        }
    }

    public final boolean canTargetScroll() {
        final ScrollAnimator scroller = this.scroller;
        // A zero velocity gives 0/0 = NaN, and NaN cast to int is 0, so it reads as no direction.
        // Any other value gives 1 or -1.
        final int directionY =
                (int) (scroller.targetVelocityY / Math.abs(scroller.targetVelocityY));
        // The horizontal direction is never scrolled.
        Math.abs(scroller.targetVelocityX);

        if (directionY != 0) {
            final AutoScrollListView view = this.listView;
            final int itemCount = view.getCount();
            if (itemCount != 0) {
                final int childCount = view.getChildCount();
                final int firstPosition =
                        view.getFirstVisiblePosition();

                if (directionY > 0) {
                    // Scrolling down is possible if more items lie below, or if the last visible
                    // child is cut off at the bottom.
                    if (firstPosition + childCount < itemCount
                            || view.getChildAt(childCount - 1).getBottom()
                            > view.getHeight())
                        return true;
                } else {
                    // Scrolling up is possible if items lie above, or if the first child is cut
                    // off at the top.
                    if (firstPosition > 0
                            || view.getChildAt(0).getTop() < 0)
                        return true;
                }
            }
        }

        return false;
    }

}
