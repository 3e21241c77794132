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
        ConcreteUploadDataSink s = (ConcreteUploadDataSink) sink;
        s.buffer.flip();
        s.bytesRead += s.buffer.remaining();
        s.consume(s.buffer);
        if (readMore) {
            s.buffer.clear();
            s.startRead();
        } else {
            s.finish();
        }
    }
}
