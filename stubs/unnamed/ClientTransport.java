// Stand-in for gRPC's OkHttp client transport.
package unnamed;

import java.util.concurrent.Executor;

public class ClientTransport {
    public final Object lock = new Object();
    public Executor executor = Runnable::run;
    public Runnable pendingTask = () -> { };
    public int streamLimit;

    /**
     * Does nothing here, where gRPC's version shuts the transport down.
     */
    public void onException(Throwable error) {
    }

    public void processPendingStreams() {
    }
}
