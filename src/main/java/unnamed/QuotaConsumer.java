/*
 * Counts one flow's bytes against a per-flow limit and a budget shared across the connection, all
 * under the connection lock. Only bytes beyond those already reported are added to the shared
 * counter. Once either limit is passed, the flow is marked exceeded and a task prepared by the
 * connection runs after the lock is released.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class QuotaConsumer extends ByteCountListener {
  public final QuotaConnection connection;
  public final FlowState flowState;
  public long consumed;

  public QuotaConsumer(QuotaConnection connection, FlowState flowState) {
    this.connection = connection;
    this.flowState = flowState;
  }

  /**
   * Update quota usage
   */
  @Override
  public final void onBytes(long delta) {
    // Cheap exit without the lock; the check is repeated inside because the error may be set in
    // between.
    if (connection.state.error != null) {
      return;
    }
    Task taskToFire = null;
    synchronized (connection.lock) {
      FlowState flowState = this.flowState;
      if (connection.state.error != null || flowState.closed) {
        return;
      }
      consumed += delta;
      if (consumed <= connection.reportedBytes) {
        return;
      }
      if (consumed > connection.maxBytes) {
        // flow exceeded limit
        flowState.exceeded = true;
      } else {
        // update the collector
        long collectorUsed = connection.budget.counter.addAndGet(consumed - connection.reportedBytes);
        // Example: reportedBytes 100 and consumed 150 add 50 to the shared counter, then
        // reportedBytes becomes 150 so those bytes are never added twice.
        connection.reportedBytes = consumed;
        if (collectorUsed > connection.budgetLimit) {
          // the entire connection exceeded limit
          flowState.exceeded = true;
        }
      }
      if (flowState.exceeded) {
        taskToFire = connection.prepare(flowState);
      }
    }

    // Runs outside the synchronized block, so the task never executes while holding
    // connection.lock.
    if (taskToFire != null) {
      taskToFire.run();
    }
  }
}
