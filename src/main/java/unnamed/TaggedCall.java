/*
 * Adapts a SinkOperation to Runnable so it can be run on an executor. Any exception it throws is
 * handed to the sink's onFailure.
 */
package unnamed;

/** Runs a sink operation; an exception it throws fails the upload. */
public final class TaggedCall implements Runnable {
    public final int kind;
    public final AbstractUploadDataSink sink;
    public final String name;
    public final SinkOperation operation;

    public TaggedCall(int kind, AbstractUploadDataSink sink, String name, SinkOperation operation) {
        this.kind = kind;
        this.sink = sink;
        this.name = name;
        this.operation = operation;
    }

    @Override
    public void run() {
        try {
            operation.run();
        } catch (Exception e) {
            sink.onFailure(e);
        }
    }
}
