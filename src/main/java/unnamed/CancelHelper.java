package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CancelHelper {
    public static final Cancellable DISPOSED = () -> { };

    /** Swaps in DISPOSED and cancels what was held, once. */
    public static boolean cancel(AtomicReference ref) {
        Object current = ref.getAndSet(DISPOSED);
        if (current == DISPOSED) return false;
        if (current instanceof Cancellable) ((Cancellable) current).cancel();
        return true;
    }
}
