// Stand-in for gRPC's reconnect scheduling.
package unnamed;

public class ReconnectScheduler {
    public Object pendingTask;
    public State state;

    public void startReconnect() {
    }

    public interface State {
        boolean isActive();
    }
}
