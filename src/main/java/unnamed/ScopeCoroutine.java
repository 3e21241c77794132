package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The caller's continuation and context that a scoped block completes. */
public final class ScopeCoroutine {
    public final Continuation completion;
    public final CoroutineContext context;

    public ScopeCoroutine(Continuation completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }
}
