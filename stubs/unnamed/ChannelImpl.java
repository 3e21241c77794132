// Stand-in for gRPC's ManagedChannelImpl.
package unnamed;

import java.util.logging.Logger;

public class ChannelImpl {
    public static final Logger logger = Logger.getLogger(ChannelImpl.class.getName());
    public static final Status SHUTDOWN_STATUS = Status.UNAVAILABLE.withDescription("Channel shutdown invoked");
    public Object activeHelper;
    public DelayedTransport delayedTransport = new DelayedTransport();
    public final Object pendingCallsMarker = new Object();
    public InUseTracker inUseTracker = new InUseTracker();
    public boolean resolverStarted;
    public ChannelLogger channelLogger = new ChannelLogger();
    public StateManager stateManager = new StateManager();
    public TaskQueue taskQueue = new TaskQueue();
    public NameResolver nameResolver = new NameResolver();

    /**
     * Does nothing here, where gRPC's version starts the name resolver and a load-balancer helper.
     */
    public void exitIdleMode() {
    }

    /**
     * The restart argument is ignored here, where gRPC's version can recreate the resolver.
     */
    public void shutdownResolver(boolean restart) {
        resolverStarted = false;
    }

    public static class ChannelLogger {
        public void log(int level, String message) {
            logger.fine(message);
        }
    }

    public static class StateManager {
        public ChannelState state = ChannelState.IDLE;

        public void gotoState(ChannelState newState) {
            state = newState;
        }
    }

    public static class TaskQueue {
        public void drain() {
        }
    }

    public static class NameResolver {
        public void refresh() {
        }
    }
}
