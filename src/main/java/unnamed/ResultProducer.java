/*
 * A closeable source that builds a result for an ad request within a coroutine continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ResultProducer extends AutoCloseable {
    Object create(boolean z, AdRequest adRequest, ContinuationImpl continuation);
}
