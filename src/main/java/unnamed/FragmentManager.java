package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A fragment manager's back stack: entries, the primary navigation fragment, pending pop actions. */
public class FragmentManager {
    public Fragment primaryNavigationFragment;
    public final ArrayList backStack = new ArrayList();
    public final ArrayList pendingActions = new ArrayList();

    /** Moves the entries above id (from id itself when flags has 1; the top one when id < 0) into records. */
    public boolean popRecords(List records, List isPop, int id, int flags) {
        int last = backStack.size() - 1;
        int from = id < 0 ? last : (flags & 1) != 0 ? id : id + 1;
        if (last < 0 || from > last) return false;
        for (int i = last; i >= from; i--) {
            records.add(backStack.remove(i));
            isPop.add(Boolean.TRUE);
        }
        return true;
    }

    public boolean popImmediate(int id, int flags) {
        execute(true);
        return popRecords(new ArrayList(), new ArrayList(), id, flags);
    }

    /** Runs the pending actions; true when one of them changed the back stack. */
    public boolean execute(boolean allowStateLoss) {
        boolean changed = false;
        ArrayList records = new ArrayList(), isPop = new ArrayList();
        while (!pendingActions.isEmpty()) {
            changed |= ((PendingAction) pendingActions.remove(0)).applyChanges(records, isPop);
        }
        return changed;
    }
}
