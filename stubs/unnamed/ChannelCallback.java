// Stand-in for gRPC's load-balancer helper callback.
package unnamed;

public class ChannelCallback {
    public Owner owner;

    public interface Owner {
        void update();
    }
}
