// Stand-in for gRPC's channel reference.
package unnamed;

public class ChannelHolder {
    public Object channel;
}
