// Stand-in for gRPC's subchannel task.
package unnamed;

public class SubchannelTask {
    public TransportHolder holder;
}
