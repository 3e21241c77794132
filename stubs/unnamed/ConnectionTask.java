// Stand-in for Cronet's Java URL request internals: opening the connection.
package unnamed;

public class ConnectionTask implements Runnable {
    public final JavaUrlRequest handler;
    public final int kind;

    public ConnectionTask(JavaUrlRequest handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
