// Stand-in for Firebase Sessions' time provider.
package unnamed;

public class TimeSource {
    public static final class Time {
        public final long millis;

        public Time(long millis) {
            this.millis = millis;
        }
    }

    public static Time now() {
        return new Time(System.currentTimeMillis());
    }
}
