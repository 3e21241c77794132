package unnamed;

/** AutoScrollHelper's ClampedScroller: ramps the scroll speed up after a start and down after a stop. */
public final class ScrollAnimator {
    public int rampUpDuration, rampDownDuration, effectiveRampDown;
    public float targetVelocityX, targetVelocityY, stopValue;
    public long startTime, stopTime, deltaTime;

    /** 0 to 0.5 over the ramp-up; after a stop, from stopValue on toward 1 over the ramp-down. */
    public float getValueAt(long now) {
        if (now < startTime) return 0f;
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * Math.max(0f, Math.min(1f, (now - startTime) / (float) rampUpDuration));
        }
        return (1 - stopValue) + stopValue * Math.max(0f, Math.min(1f, (now - stopTime) / (float) effectiveRampDown));
    }
}
