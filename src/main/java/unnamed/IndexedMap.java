/*
 * Keeps entries in insertion order in two parallel arrays and finds keys by a linear scan with
 * Objects.equals, so a null key matches itself. put and remove call ensureMutable first, so once
 * readOnly is set either one throws UnsupportedOperationException. The values array is created on
 * the first put. Until then get and remove report every value as null. entrySet reads size live,
 * so its iterator walks indices 0 to size - 1 as they stand at each step.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/** A map over parallel key and value arrays; its entries are IndexedMapEntry views. */
public class IndexedMap extends AbstractMap {
    /**
     * Starts with 8 slots and doubles when full: the ninth new key copies both arrays to 16 slots.
     */
    public Object[] keys = new Object[8];
    public Object[] values;
    public int size;
    public int modCount;
    public boolean readOnly;

    public final void ensureMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    public final int indexOf(Object key) {
        // Returns the first match. put replaces the value of an existing key, so no key is stored
        // twice.
        for (int i = 0; i < size; i++) if (Objects.equals(keys[i], key)) return i;
        return -1;
    }

    @Override
    public Object get(Object key) {
        int i = indexOf(key);
        return i < 0 || values == null ? null : values[i];
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        // Sized from keys.length so that both arrays stay the same length through every later
        // doubling.
        if (values == null) values = new Object[keys.length];
        int i = indexOf(key);
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
        modCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        ensureMutable();
        int i = indexOf(key);
        if (i < 0) return null;
        Object old = values == null ? null : values[i];
        // Shifts later entries down one slot to keep their order. Removing index 1 of 4 moves
        // indices 2 and 3 to 1 and 2, then the freed last slot is nulled.
        System.arraycopy(keys, i + 1, keys, i, size - i - 1);
        if (values != null) System.arraycopy(values, i + 1, values, i, size - i - 1);
        keys[--size] = null;
        if (values != null) values[size] = null;
        modCount++;
        return old;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new Iterator() {
                    int next;

                    @Override
                    public boolean hasNext() {
                        return next < size;
                    }

                    @Override
                    public Object next() {
                        return new IndexedMapEntry(IndexedMap.this, next++);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
