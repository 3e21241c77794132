// Stand-in for gRPC's in-use state aggregator.
package unnamed;

import java.util.HashSet;

public class InUseTracker {
    public final Object inUseObjects = new HashSet<>();
}
