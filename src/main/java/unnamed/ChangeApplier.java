/*
 * Pops back-stack records for a FragmentManager, but first gives the primary navigation fragment's
 * own manager the chance to pop.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangeApplier implements PendingAction {
    public final FragmentManager owner;
    public final int index;

    public ChangeApplier(FragmentManager owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean applyChanges(ArrayList records, ArrayList booleans) {
        Fragment primaryNavigationFragment = owner.primaryNavigationFragment;
        // This happens only for a negative index. If the child manager pops something, false is
        // returned and popRecords never runs.
        if (primaryNavigationFragment != null && index < 0 && primaryNavigationFragment.getManager().popImmediate(-1, 0)) {
            return false;
        }
        return owner.popRecords(records, booleans, index, 1);
    }
}
