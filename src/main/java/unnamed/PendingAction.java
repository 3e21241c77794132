/*
 * Declares one check that takes two ArrayLists and returns a boolean.
 */
package unnamed;

import java.util.ArrayList;

public interface PendingAction {
    boolean applyChanges(ArrayList records, ArrayList isPop);
}
