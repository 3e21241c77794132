package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** When the awaiting call is cancelled: stops the worker (WorkInfo.STOP_REASON_NOT_STOPPED) and cancels its future. */
public final class CancelWorkerHandler implements Function1 {
    public final ListenableWorker worker;
    public final Future future;

    public CancelWorkerHandler(ListenableWorker worker, Future future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public Object invoke(Object cause) {
        worker.stop(WorkInfo.STOP_REASON_NOT_STOPPED);
        future.cancel(false);
        return Unit.INSTANCE;
    }
}
