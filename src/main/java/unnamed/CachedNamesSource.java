/*
 * Interface that supplies a set of element names.
 */
package unnamed;

import java.util.Set;

public interface CachedNamesSource {
    Set getElementNames();
}
