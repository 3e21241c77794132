/*
 * Passes values from a parent source to one downstream observer, turning completion and error
 * notifications into the matching observer calls. Until the fast path is taken, each value is
 * handled under the instance lock. It is dropped if disposed or if its index equals lastIndex, and
 * queued into pendingQueue while buffering is set. Otherwise it marks nextStarted and switches to
 * direct delivery. After fastPath is set, values skip the lock and go straight to test. cancel
 * detaches the observer from the parent only once.
 */
package unnamed;

public final class ForwardingObserver implements Cancellable, ValuePredicate {
    public final ValueObserver downstream;
    public final BehaviorSource parent;

    public boolean nextStarted;
    public boolean buffering;
    public LinkedChunkBuffer pendingQueue;
    public boolean fastPath;

    public volatile boolean disposed;

    public long lastIndex;

    public ForwardingObserver(ValueObserver downstream, BehaviorSource parent) {
      this.downstream = downstream;
      this.parent = parent;
    }

    @Override
    public final void cancel() {
      if (!disposed) {
        disposed = true;
        parent.remove(this);
      }
    }

    public final void onNextValue(Object value, long index) {
      if (disposed) {
        return;
      }

      if (!fastPath) {
        synchronized (this) {
          if (disposed) {
            return;
          }
          if (lastIndex == index) {
            return;
          }
          if (buffering) {
            LinkedChunkBuffer queue = pendingQueue;
            // Each chunk holds four values in slots 0 to 3, and slot 4 holds the link. When offset
            // is 4, a new five-slot array is linked in, the value goes into its slot 0, and offset
            // becomes 1.
            int slot = 0;
            if (queue == null) {
              queue = new LinkedChunkBuffer((byte) 0, 1);
              pendingQueue = queue;
            }
            int offset = queue.offset;
            // a full chunk links to a new one through its last slot
            if (offset == 4) {
              Object[] next = new Object[5];
              ((Object[]) queue.tail)[4] = next;
              queue.tail = next;
            } else {
              slot = offset;
            }
            ((Object[]) queue.tail)[slot] = value;
            queue.offset = slot + 1;
            return;
          }
          nextStarted = true;
        }
        // Set outside the lock; from here on this observer never runs the synchronized checks
        // again.
        fastPath = true;
      }
      test(value);
    }

    /**
     * Returns true once the stream has ended or the observer is disposed, and false after
     * delivering an ordinary value.
     */
    @Override
    public final boolean test(Object value) {
      if (!disposed) {
        ValueObserver observer = downstream;
        if (value == NotificationKind.COMPLETE) {
          observer.onComplete();
        } else {
          if (!(value instanceof ErrorNotification)) {
            observer.onNext(value);
            return false;
          }
          observer.onError(((ErrorNotification) value).error);
        }
      }
      return true;
    }
  }
