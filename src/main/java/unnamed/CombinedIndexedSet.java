/*
 * Merges two Metadata sources into one ordered list of distinct keys, which accept then walks to
 * hand each value to a visitor. The constructor fills order with combined indices. It uses the
 * entries' bit masks as a quick filter before a linear search for duplicates. A non-repeated key
 * keeps only its last index, while a repeated key records its extra occurrences as high bits.
 */
package unnamed;

import java.util.Set;

/**
 * One index spans first and second. Indices below first.count() address first, and the rest address
 * second, offset by that count.
 */
public final class CombinedIndexedSet extends MetadataSet {
    public final int size;
    public final Metadata second;
    public final Metadata first;
    public final int[] order;

    public CombinedIndexedSet(Metadata first, Metadata second) {
        this.first = first;
        this.second = second;
        final int limit = first.count() + second.count();
        // With at most 28 entries, an index fits in the low five bits, and bits 5 to 31 stay free
        // for repeat flags.
        boolean isGoodSize = limit <= 28;
        if (!isGoodSize) {
            Preconditions.fail("metadata size too large");
            throw null;
        }
        this.order = new int[limit];
        long tag = 0;
        int i = 0;
        for (int k = 0; k < limit; k++) {
            final MetadataKey entry = entryAt(k);
            final long oldTag = tag;
            tag |= entry.bit;
            // If the OR leaves tag unchanged, the key may already be listed; if tag changes, the
            // key is surely new. Example: for keys A, B, A, the step at k = 2 finds A in slot 0.
            if (tag == oldTag) {
                int index = -1;
                for (int id = 0; id < i; id++) {
                    if (entry.equals(this.entryAt(order[id] & 31))) {
                        index = id;
                        break;
                    }
                }
                if (index != -1) { // dupe key
                    // If A is not repeated, order[0] becomes 2, so the later value wins; if A is
                    // repeated, order[0] becomes 0 | 1 << 6.
                    order[index] = entry.repeated ? order[index] | 1 << (k + 4) : k;
                    continue;
                }
            }
            order[i++] = k;
        }
        this.size = i;
    }

    @Override
    public void accept(MetadataVisitor consumer, VisitContext context) {
        for (int i = 0; i < size; i++) {
            int value = order[i];
            MetadataKey entry = entryAt(value & 31);
            if (!entry.repeated) {
                Metadata metadata = first;
                final int k = metadata.count();
                // Example: with first.count() equal to 3, a value of 4 reads second.valueAt(1).
                if (value >= k) {
                    metadata = second;
                    value -= k;
                }
                final Object raw = metadata.valueAt(value);
                final Object typed = entry.type.cast(raw);
                consumer.visit(entry, typed, context);
            } else {
                consumer.visitLazy(entry, new LazyMetadataValue(this, entry, value), context);
            }
        }
    }

    @Override
    public int size() {
        return this.size;
    }

    public final MetadataKey entryAt(final int key) {
        final Metadata metadata = this.first;
        final int firstCount = metadata.count();
        if (key >= firstCount) {
            return this.second.keyAt(key - firstCount);
        }
        return metadata.keyAt(key);
    }


    @Override
    public Set asSet() {
        return new IndexedView(6, this);
    }
}
