// Stand-in for Play Billing's shaded protobuf-lite message base (obfuscated vu5): default instances by class.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class vu5 {
    public static final ConcurrentHashMap<Class, Object> DEFAULTS = new ConcurrentHashMap<>();

    public static void k(Class messageClass, Object defaultInstance) {
        DEFAULTS.put(messageClass, defaultInstance);
    }

    /** Generated dispatch: 1 memoized-initialized, 3 message info, 4 new instance, 5 builder, 6 default. */
    public abstract Object f(int method);
}
