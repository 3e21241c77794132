// Stand-in for Play Billing's shaded protobuf-lite message base: default instances by class.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoLiteMessage {
    public static final ConcurrentHashMap<Class, Object> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class messageClass, Object defaultInstance) {
        DEFAULTS.put(messageClass, defaultInstance);
    }

    /** Generated dispatch: 1 memoized-initialized, 3 message info, 4 new instance, 5 builder, 6 default. */
    public abstract Object dynamicMethod(int method);
}
