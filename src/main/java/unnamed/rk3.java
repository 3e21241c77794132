package unnamed;

public final class rk3 {
    /** Validates a new subscription: none may be set yet, else the new one is cancelled. */
    public static boolean d(kk3 current, kk3 next) {
        if (next == null) {
            bs4.t(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            bs4.t(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }
}
