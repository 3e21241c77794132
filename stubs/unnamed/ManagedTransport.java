// Stand-in for gRPC's managed client transport.
package unnamed;

public class ManagedTransport {
    public StatusCodes shutdownStatus;

    public void shutdown(StatusCodes status) {
        shutdownStatus = status;
    }
}
