package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet implements dv2 {

    public volatile Set pending;
    public volatile Set resolved;

    /**
     * Double-checked on the volatile resolved field. The first caller resolves every pending
     * provider once, and later calls skip the lock. pending must be non-null at that first call.
     */
    @Override
    public final Object get() {
        if (resolved == null) {
            synchronized (this) {
                if (resolved == null) {
                    resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());

                    synchronized (this) {
                        for (dv2 value : (Set<dv2>) pending) {
                            resolved.add(value.get());
                        }
                        // Dropping pending leaves resolved as the only source for later calls.
                        pending = null;
                    }
                }
            }
        }

        // Each call wraps the same backing set in a new read-only view.
        return Collections.unmodifiableSet(resolved);
    }
}
