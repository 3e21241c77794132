/*
 * On the first get(), turns a collection of Provider objects into a set of their values using
 * double-checked locking on volatile fields, then drops the providers. Each later call returns an
 * unmodifiable view of that same resolved set.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

public final class LazyUnmodifiableSet implements Provider {

    public volatile Set pending;
    public volatile Set resolved;

    public LazyUnmodifiableSet(Collection providers) {
        pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
        // Duplicate providers collapse into one because the backing is a set, and a null element
        // throws because ConcurrentHashMap rejects null keys.
        pending.addAll(providers);
    }

    @Override
    public final Object get() {
        if (resolved == null) {
            synchronized (this) {
                if (resolved == null) {
                    // Filled before it is published, so no caller outside the lock sees it part-filled.
                    Set values = Collections.newSetFromMap(new ConcurrentHashMap<>());

                    synchronized (this) {
                        for (Provider value : (Set<Provider>) pending) {
                            // A provider that returns null throws NullPointerException here, and
                            // resolved then stays null, so the next get() tries all providers
                            // again.
                            values.add(value.get());
                        }
                        resolved = values;
                        // pending is cleared only after resolved is published, so the providers
                        // are resolved once.
                        pending = null;
                    }
                }
            }
        }

        return Collections.unmodifiableSet(resolved);
    }
}
