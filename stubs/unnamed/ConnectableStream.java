// Stand-in for an SDK's RxJava stream that starts on connect.
package unnamed;

public class ConnectableStream {
    public final EmitterSource source;
    public boolean connected;

    public ConnectableStream(EmitterSource source) {
        this.source = source;
    }

    public void connect() {
        connected = true;
    }
}
