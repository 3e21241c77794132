package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** A suspending block run in a coroutine scope. */
public interface SuspendBlock extends Function2<CoroutineScope, Continuation<? super Object>, Object> {
}
