package unnamed;

public interface DelayedResultSource {
  Object readAt(long offset, ContinuationHandle result);
  Object writeAt(long offset, ContinuationHandle write);
}
