// Stand-in for gRPC's InternalSubchannel.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Shutdown only closes the pending transport, while gRPC's also cancels reconnecting.
 */
public class TransportHolder {
    public ManagedTransport pendingTransport;
    public Object reconnectTask;
    public Executor syncContext = Runnable::run;

    public void shutdown(Status status) {
        if (pendingTransport != null) {
            pendingTransport.shutdown(status);
        }
    }
}
