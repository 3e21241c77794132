/*
 * Forwards a result or an exception to a Play services TaskCompletionSource, which completes that
 * source's task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a Play services task. */
public class CallableResult implements TaskResultSource {
    public final TaskCompletionSource source = new TaskCompletionSource();

    @Override
    public void setResult(Object result) {
        source.setResult(result);
    }

    @Override
    public void setException(Exception exception) {
        source.setException(exception);
    }
}
