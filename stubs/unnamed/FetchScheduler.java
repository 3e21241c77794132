// Stand-in for Firebase Remote Config's realtime fetch internals: one fetch at a time, after the backoff.
package unnamed;

import java.util.Date;
import java.util.concurrent.Executor;

public class FetchScheduler {
    public boolean fetchInProgress;
    public MetadataStore metadataStore = new MetadataStore();
    public Object installations;
    public Executor executor = Runnable::run;

    public synchronized boolean canStartFetch() {
        return !fetchInProgress;
    }

    public synchronized void retryLater() {
        fetchInProgress = false;
    }

    public static class MetadataStore {
        public BackoffMetadata getBackoffMetadata() {
            return new BackoffMetadata();
        }
    }

    public static class BackoffMetadata {
        public Date backoffEndTime = new Date(0L);
    }
}
