// Stand-in for Cronet's Java URL request internals: a step run for its request handler.
package unnamed;

public class UploadCallback implements Runnable {
    public final JavaUrlRequest handler;
    public final Object task;
    public final int kind;

    public UploadCallback(JavaUrlRequest handler, Object task, int kind) {
        this.handler = handler;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Runnable) task).run();
    }
}
