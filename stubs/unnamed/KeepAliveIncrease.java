// Stand-in for gRPC's keepalive-time increase step.
package unnamed;

public class KeepAliveIncrease {
    public long currentValue;
    public Object owner;
}
