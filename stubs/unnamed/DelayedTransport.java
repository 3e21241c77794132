// Stand-in for gRPC's delayed client transport.
package unnamed;

public class DelayedTransport {
    public void reprocess(Object picker) {
    }
}
