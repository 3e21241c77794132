package unnamed;

/** After a rewind: reads the upload again from its start. */
public final class RewindResultTask implements Runnable {
    public final AbstractUploadDataSink sink;
    public final int kind;

    public RewindResultTask(AbstractUploadDataSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void run() {
        sink.bytesRead = 0;
        ((ConcreteUploadDataSink) sink).startRead();
    }
}
