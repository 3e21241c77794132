package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** A job that takes cancel handlers directly. */
public abstract class JobSupport {
    public abstract DisposableHandle invokeOnCancel(boolean invokeImmediately, CancelHandler handler);
}
