// Stand-in for gRPC's inbound message stream.
package unnamed;

public class InboundStream {
    public boolean closed;
    public int pendingRequests;

    public boolean isClosed() {
        return closed;
    }

    public void deliver() {
    }
}
