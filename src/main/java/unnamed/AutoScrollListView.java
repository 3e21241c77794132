/*
 * A plain ListView that makes drawableStateChanged public, only delegating to super, and carries a
 * slot for a pendingUpdate runnable.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The ListView that AutoScroller scrolls (ListViewAutoScrollHelper's target). */
public class AutoScrollListView extends ListView {
    public Runnable pendingUpdate;

    public AutoScrollListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
