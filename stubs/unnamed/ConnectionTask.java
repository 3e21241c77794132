// Stand-in for Cronet's Java URL request internals: opening the connection.
package unnamed;

public class ConnectionTask implements Runnable {
    public final JavaUrlRequest request;
    public final int kind;

    public ConnectionTask(JavaUrlRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
