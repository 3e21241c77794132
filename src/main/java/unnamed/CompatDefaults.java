/*
 * Returns a new, empty, mutable HashSet on every call.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class CompatDefaults {
    public static Set createDefault() {
        return new HashSet();
    }
}
