/*
 * Turns upload read and rewind callbacks into a small state machine held in an atomic integer. A
 * read or rewind success is accepted only when the state matches what the sink awaits, and the
 * state then moves to 2 before any follow-up work is dispatched. Follow-up work goes two ways:
 * executeSafely hands tagged callback tasks to the plain executor, while postTask runs operations
 * through a serializing wrapper around the task executor. Read and rewind errors, and posted tasks
 * the executor rejects, all go to onFailure. The success handlers cast this sink to
 * ConcreteUploadDataSink to reach its request context.
 */
package unnamed;

import android.os.Trace;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.UploadDataSink;

public abstract class AbstractUploadDataSink extends UploadDataSink {
  public final Executor executor;
  public final SerialTaskExecutor serializedExecutor;
  public final TaggedHandler executorWrapper;
  // 0 awaits a read result, 1 awaits a rewind
  public final AtomicInteger state = new AtomicInteger(3);

  public ByteBuffer buffer;
  public long bytesTotal;
  public long bytesRead;
  public int retryCount;

  public AbstractUploadDataSink(Executor taskExecutor, Executor executor, TaggedHandler requestHandler) {
    this.serializedExecutor = new SerialTaskExecutor(this, taskExecutor);
    this.executor = executor;
    this.executorWrapper = new TaggedHandler(1, requestHandler);
  }

  public final void executeSafely(CallbackTask runnable, String callbackName) {
    TraceSections.begin("".concat(callbackName));
    try {
      this.executor.execute(new TaggedTask(callbackName, 26, runnable));
    } catch (Throwable e) {
      try {
        Trace.endSection();
      } catch (Throwable traceError) {
        e.addSuppressed(traceError);
      }
      throw e;
    }
    Trace.endSection();
  }

  public final void postTask(SinkOperation taskCallable, String taskName) {
    try {
      TraceSections.begin("".concat(taskName));
      try {
        serializedExecutor.execute(new TaggedCall(11, this, taskName, taskCallable));
      } catch (Throwable e) {
        try {
          Trace.endSection();
        } catch (Throwable traceError) {
          e.addSuppressed(traceError);
        }
        throw e;
      }
      Trace.endSection();
    } catch (RejectedExecutionException e) {
      onFailure(e);
    }

  }

  public abstract void onFailure(Exception exception);

  @Override
  public final void onRewindError(Exception exception) {
    this.onFailure(exception);
  }

  @Override
  public final void onRewindSucceeded() {
    // compareAndSet lets only one caller move the state from 1 to 2. A second or unexpected call
    // fails the state check instead of starting another read.
    if (this.state.compareAndSet(1, 2)) {
      RewindResultTask task = new RewindResultTask(this, 0);
      ConcreteUploadDataSink sink = (ConcreteUploadDataSink) this;
      this.executeSafely(new CallbackTask(sink.requestContext, task, 2), "startRead");
    } else {
      StateChecks.fail(TextHelpers.concatNumber(this.state.get(), "onRewindSucceeded() called when not awaiting a rewind; in state: "));
    }
  }

  @Override
  public final void onReadError(Exception exception) {
    this.onFailure(exception);
  }

  @Override
  public final void onReadSucceeded(boolean readMore) {
    // Only a sink in state 0 accepts a read result. readMore is passed to the task that handles
    // that result.
    if (this.state.compareAndSet(0, 2)) {
      ReadResultTask task = new ReadResultTask(1, this, readMore);
      ConcreteUploadDataSink sink = (ConcreteUploadDataSink) this;
      this.executeSafely(new CallbackTask(sink.requestContext, task, 2), "onReadSucceeded");
    } else {
      StateChecks.fail(TextHelpers.concatNumber(this.state.get(), "onReadSucceeded() called when not awaiting a read result; in state: "));
    }
  }
}
