// Stand-in for gRPC's managed client transport.
package unnamed;

public class ManagedTransport {
    public Status shutdownStatus;

    public void shutdown(Status status) {
        shutdownStatus = status;
    }
}
