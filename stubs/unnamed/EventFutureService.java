// Stand-in for a next-gen Google Mobile Ads SDK service answering a future for an event.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface EventFutureService {
    ListenableFuture request();
}
