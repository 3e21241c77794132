package unnamed;

import java.util.ArrayList;

public final class ChangeApplier implements PendingAction {
    public final BackStackRecord owner;
    public final int index;

    public ChangeApplier(BackStackRecord owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean applyChanges(ArrayList records, ArrayList booleans) {
        Callback callback = owner.callback;
        if (callback != null && index < 0 && callback.getManager().popImmediate(-1, 0)) {
            return false;
        }
        return owner.popRecords(records, booleans, index, 1);
    }
}
