package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** One child of a zip: holds its upstream (a Cancellable) until cancelled. */
public final class ZipSingleObserver extends AtomicReference {
    public final ChildArrayCounter parent;
    public final int index;

    public ZipSingleObserver(ChildArrayCounter parent, int index) {
        this.parent = parent;
        this.index = index;
    }
}
