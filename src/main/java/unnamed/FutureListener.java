/*
 * Runs once the future is done and resumes the suspended coroutine with its outcome: a cancelled
 * future cancels the continuation, and otherwise the value or a failure goes through resumeWith.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/** Resumes a suspended call with a finished future's value, or its failure. */
public final class FutureListener implements Runnable {
    public final java.util.concurrent.Future future;
    public final CancellableContinuation call;
    public final int kind;

    public FutureListener(java.util.concurrent.Future future, CancellableContinuation call, int kind) {
        this.future = future;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Checked first because get() on a cancelled future throws CancellationException instead
        // of returning a value.
        if (future.isCancelled()) {
            call.cancel(null);
            return;
        }
        Object result;
        try {
            // get() blocks if the future is unfinished, so this runnable must only run after
            // completion.
            result = future.get();
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException so the coroutine sees the future's own exception, not
            // the wrapper.
            result = ResultKt.createFailure(e.getCause());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        call.resumeWith(result);
    }
}
