/*
 * Suspending read and write operations addressed by a long offset, each taking a continuation and
 * returning an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DelayedResultSource {
  Object readAt(long offset, Continuation result);
  Object writeAt(long offset, Continuation write);
}
