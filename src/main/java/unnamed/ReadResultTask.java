/*
 * Finishes one upload read on a ConcreteUploadDataSink. The buffer is flipped to read mode, its
 * remaining bytes are added to bytesRead, and it is passed to consume. Then either the buffer is
 * cleared and another read starts, or finish is called.
 */
package unnamed;

/** After a read: hands the bytes on, then reads the next chunk or finishes. */
public final class ReadResultTask implements Runnable {
    public final int kind;
    public final AbstractUploadDataSink sink;
    public final boolean readMore;

    public ReadResultTask(int kind, AbstractUploadDataSink sink, boolean readMore) {
        this.kind = kind;
        this.sink = sink;
        this.readMore = readMore;
    }

    @Override
    public void run() {
        ConcreteUploadDataSink dataSink = (ConcreteUploadDataSink) sink;
        dataSink.buffer.flip();
        dataSink.bytesRead += dataSink.buffer.remaining();
        dataSink.consume(dataSink.buffer);
        if (readMore) {
            dataSink.buffer.clear();
            dataSink.startRead();
        } else {
            dataSink.finish();
        }
    }
}
