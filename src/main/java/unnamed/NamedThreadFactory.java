/*
 * Creates threads that all carry the given name. The one-argument constructor sets kind 0, which
 * gives threads at maximum priority. The two-argument constructor sets kind 1, which gives daemon
 * threads that do not keep the JVM running.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String name;

    public NamedThreadFactory(String name) {
        kind = 0;
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0: {
                Thread result = new Thread(r, name);
                result.setPriority(Thread.MAX_PRIORITY);
                return result;
            }
            default: {
                Thread result = new Thread(r, name);
                result.setDaemon(true);
                return result;
            }
        }
    }

    public NamedThreadFactory(String name, AtomicInteger counter) {
        kind = 1;
        this.name = name;
    }
}
