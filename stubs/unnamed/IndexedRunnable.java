// Stand-in for Cronet's Java URL request internals: a callback call (6 = onRedirectReceived) posted to the callback executor.
package unnamed;

public class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first, second, third;

    public IndexedRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
    }
}
