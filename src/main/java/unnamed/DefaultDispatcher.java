/*
 * Exposes Kotlin's shared Default coroutine dispatcher as a static CoroutineContext for Java
 * callers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The default coroutine dispatcher. */
public final class DefaultDispatcher {
    public static final CoroutineContext INSTANCE = Dispatchers.getDefault();
}
