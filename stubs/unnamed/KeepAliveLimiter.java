// Stand-in for gRPC's keepalive enforcer.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class KeepAliveLimiter {
    public static final Logger logger = Logger.getLogger(KeepAliveLimiter.class.getName());
    public final AtomicLong keepAliveTimeNanos = new AtomicLong();
}
