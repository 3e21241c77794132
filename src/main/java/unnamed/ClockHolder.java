package unnamed;

import android.os.SystemClock;

public abstract class ClockHolder {
    public static final SharedUtils clock;

    static {
        SharedUtils clock2;
        try {
            // Checked once, at class load. If this call throws anything, mode 1 with
            // elapsedRealtime is used instead of mode 0.
            SystemClock.elapsedRealtimeNanos();
            clock2 = new SharedUtils(0);
        } catch (Throwable unused) {
            SystemClock.elapsedRealtime();
            clock2 = new SharedUtils(1);
        }
        clock = clock2;
    }
}
