// Stand-in for the measurement SDK's flag list (obfuscated qd5).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class qd5 {
    public static final List a = Collections.emptyList();
}
