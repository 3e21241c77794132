// Stand-in for a next-gen Google Mobile Ads SDK service answering a future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureService {
    ListenableFuture request();
}
