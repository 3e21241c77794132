package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/** An upload sink over a provider: read() asks it for the next chunk into the buffer (it answers with onReadSucceeded), consume() takes the bytes read, finish() ends the upload. */
public abstract class ConcreteUploadDataSink extends AbstractUploadDataSink {
    public Object requestContext;

    public ConcreteUploadDataSink(Executor taskExecutor, Executor executor, TaggedHandler requestHandler) {
        super(taskExecutor, executor, requestHandler);
    }

    public abstract void read(ByteBuffer buffer) throws Exception;

    public abstract void consume(ByteBuffer data);

    public abstract void finish();

    public final void startRead() {
        state.set(0);
        postTask(() -> read(buffer), "readUploadData");
    }
}
