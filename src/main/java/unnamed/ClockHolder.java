/*
 * Picks a clock variant once, when the class loads, by probing whether
 * SystemClock.elapsedRealtimeNanos can be called.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ClockHolder {
    public static final SharedUtils clock;

    static {
        SharedUtils chosen;
        try {
            SystemClock.elapsedRealtimeNanos();
            chosen = new SharedUtils(0);
        } catch (Throwable unused) {
            SystemClock.elapsedRealtime();
            chosen = new SharedUtils(1);
        }
        clock = chosen;
    }
}
