package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Runs the sink's tasks one at a time, in order, on the given executor. */
public final class SerialTaskExecutor implements Executor {
    public final AbstractUploadDataSink sink;
    public final Executor serial;

    public SerialTaskExecutor(AbstractUploadDataSink sink, Executor executor) {
        this.sink = sink;
        this.serial = MoreExecutors.newSequentialExecutor(executor);
    }

    @Override
    public void execute(Runnable task) {
        serial.execute(task);
    }
}
