/*
 * Iterates the values of one repeated metadata key across the two Metadata sources of a
 * CombinedIndexedSet, taking their indices from a bit mask. Each value is cast to the key's type
 * as it is returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The values of a repeated key: index mask & 31 first, then k for each set bit k + 4. */
public final class LazyMetadataValue implements Iterable {
    public final CombinedIndexedSet set;
    public final MetadataKey key;
    public final int mask;

    public LazyMetadataValue(CombinedIndexedSet set, MetadataKey key, int mask) {
        this.set = set;
        this.key = key;
        this.mask = mask;
    }

    /**
     * Indices below first.count() read the first Metadata, and the rest read the second one
     * shifted down. With 3 entries in first, index 4 is second.valueAt(1).
     */
    public Object valueAt(int index) {
        Metadata metadata = set.first;
        int k = metadata.count();
        return index >= k ? set.second.valueAt(index - k) : metadata.valueAt(index);
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // For example, mask 160 gives index 0 here, then rest = 5, whose bits 0 and 2 yield
            // indices 1 and 3.
            int next = mask & 31;
            int rest = mask >>> 5;

            @Override
            public boolean hasNext() {
                return next >= 0;
            }

            @Override
            public Object next() {
                if (next < 0) throw new NoSuchElementException();
                Object value = key.type.cast(valueAt(next));
                if (rest == 0) {
                    // A value of -1 marks the end, which hasNext detects by testing next >= 0.
                    next = -1;
                } else {
                    int bit = Integer.numberOfTrailingZeros(rest);
                    // Clears the lowest set bit, so each bit yields exactly one index, lowest
                    // first.
                    rest &= rest - 1;
                    next = bit + 1;
                }
                return value;
            }
        };
    }
}
