// Stand-in for Cronet's Java URL request internals: a step run for its request.
package unnamed;

public class UploadCallback implements Runnable {
    public final JavaUrlRequest request;
    public final Object task;
    public final int kind;

    public UploadCallback(JavaUrlRequest request, Object task, int kind) {
        this.request = request;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Runnable) task).run();
    }
}
