// Stand-in for the measurement SDK's flag list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FlagList {
    public static final List ALL = Collections.emptyList();
}
