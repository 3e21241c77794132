/*
 * A set whose size and elements come from a CombinedIndexedSet: element i is set.entryAt of the
 * low five bits of set.order[i].
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** The distinct keys of a metadata set, in order. */
public final class IndexedView extends AbstractSet {
    public final int kind;
    public final CombinedIndexedSet set;

    public IndexedView(int kind, CombinedIndexedSet set) {
        this.kind = kind;
        this.set = set;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int next;

            @Override
            public boolean hasNext() {
                return next < set.size;
            }

            @Override
            public Object next() {
                // The & 31 keeps the index between 0 and 31. For example, an order value of 37
                // yields entry 5.
                return set.entryAt(set.order[next++] & 31);
            }
        };
    }

    @Override
    public int size() {
        return set.size;
    }
}
