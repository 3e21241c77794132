/*
 * Returns a new, empty raw HashSet on each call.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class Api34Defaults {
    public static Set createDefault() {
        return new HashSet();
    }
}
