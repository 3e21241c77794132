// Stand-in for a next-gen Google Mobile Ads SDK suspend function's owner, re-entered with its continuation.
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ContinuationOwner {
    Object execute(boolean flag, AdRequest request, ContinuationImpl continuation);
}
