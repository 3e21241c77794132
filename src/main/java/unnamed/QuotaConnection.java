package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** A connection's byte quota: a per-flow cap and a budget shared by its flows. */
public abstract class QuotaConnection {
    public static final class Status {
        public volatile Object error;
    }

    public static final class Budget {
        public final AtomicLong counter = new AtomicLong();
    }

    public final Status state = new Status();
    public final Object lock = new Object();
    public final Budget budget = new Budget();
    public long reportedBytes;
    public long maxBytes;
    public long budgetLimit;

    /** The task to run once a flow is over its quota. */
    public abstract Task prepare(FlowState flow);
}
