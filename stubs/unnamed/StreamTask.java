// Stand-in for gRPC's stream task that delivers inbound messages.
package unnamed;

public class StreamTask {
    public InboundStream stream;

    public void fail(Throwable error) {
        stream.closed = true;
    }
}
