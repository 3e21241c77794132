/*
 * Suspends a Kotlin coroutine until a Guava ListenableFuture completes, on behalf of a
 * ListenableWorker. A future that is already done is read at once. Otherwise a cancellable
 * continuation is resumed by a FutureListener registered on the direct executor, and cancelling
 * the coroutine hands the worker and future to CancelWorkerHandler. Checked exceptions are
 * rethrown without being declared.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.Logger;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class FutureAwaiter {
   public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");

   /**
    * Returns the future's value directly when the future is already done. Otherwise it returns the
    * continuation's result, which is the coroutine suspension marker while the future is still
    * pending.
    */
   public static final Object awaitResult(ListenableFuture future, ListenableWorker worker, Continuation continuation) {
      try {
         try {
            if (future.isDone()) {
               boolean interrupted = false;

               // get() on a done future is retried after an interrupt instead of failing. The
               // interrupt flag is restored afterwards on both the success and the failure path,
               // so the caller still sees it.
               while(true) {
                  Object result;
                  try {
                     result = future.get();
                  } catch (InterruptedException e) {
                     interrupted = true;
                     continue;
                  } catch (Throwable e) {
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }

                     throw e;
                  }

                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }

                  return result;
               }
            }
         } catch (ExecutionException e) {
            // Unwraps the ExecutionException so the coroutine fails with the future's own cause;
            // this throw lands in the outer catch and leaves through rethrowUnchecked.
            Throwable cause = e.getCause();
            throw cause;
         }

         CancellableContinuationImpl call = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
         call.initCancellability();
         // The listener is added before the cancellation handler. With the direct executor, the
         // listener runs on whichever thread completes the future, or at once if the future has
         // finished in the meantime.
         future.addListener(new FutureListener(future, call, 0), MoreExecutors.directExecutor());
         call.invokeOnCancellation(new CancelWorkerHandler(worker, future));
         return call.getResult();
      } catch (Throwable e) {
         // rethrowUnchecked always throws, so this throw is never reached; it only ends the path.
         throw rethrowUnchecked(e);
      }
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
