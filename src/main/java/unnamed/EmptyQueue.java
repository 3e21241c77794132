/*
 * A queue that is always empty. poll yields null, isEmpty is true, clear and dispose do nothing,
 * and offer throws UnsupportedOperationException. Both constants behave the same.
 */
package unnamed;

public enum EmptyQueue implements PollableQueue {
  INSTANCE,
  NEVER;

  @Override
  public boolean offer(Object v) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override
  public Object poll() {
    return null;
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public void clear() {
    // nothing to do
  }

  @Override
  public void dispose() {
    // nothing to do
  }
}
