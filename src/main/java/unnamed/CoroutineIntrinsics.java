package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;

/** Runs a block in a child scope of the coroutine, returning its result or COROUTINE_SUSPENDED. */
public final class CoroutineIntrinsics {
    public static Object runUninterceptedOrReturn(ScopeCoroutine coroutine, Object receiver, SuspendBlock block) {
        return CoroutineScopeKt.coroutineScope(block, coroutine.completion);
    }
}
