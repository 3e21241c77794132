// Stand-in for gRPC's channel task.
package unnamed;

public class ChannelTask {
    public ChannelImpl channel;
}
