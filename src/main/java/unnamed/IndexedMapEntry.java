/*
 * Presents one slot of an IndexedMap as a Map.Entry by reading the map's parallel keys and values
 * arrays at a fixed index. Each accessor first compares the map's modCount with the count captured
 * at construction and throws ConcurrentModificationException on a mismatch, so an entry stays
 * usable only until the map next changes. setValue writes through to the map and creates the
 * values array on first use.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedMapEntry implements Map.Entry, KMappedMarker {
    public final IndexedMap map;
    public final int index;
    /**
     * Captured once in the constructor; checkModification compares it against the map's live
     * modCount.
     */
    public final int expectedModCount;

    public IndexedMapEntry(IndexedMap map, int index) {
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkModification() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            return ObjectEquality.areEqual(entry.getKey(), getKey()) && ObjectEquality.areEqual(entry.getValue(), getValue());
        }
        return false;
    }

    public final Object getKey() {
        checkModification();
        return map.keys[index];
    }

    public final Object getValue() {
        checkModification();
        Object[] values = map.values;
        // getClass() makes a read fail with NullPointerException while the map has no values array
        // yet.
        values.getClass();
        return values[index];
    }

    public final int hashCode() {
        Object key = getKey();
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Combines the key and value hashes with XOR, counting null as 0, which is the hash that
        // Map.Entry specifies.
        return keyHash ^ (value != null ? value.hashCode() : 0);
    }

    public final Object setValue(Object value) {
        checkModification();
        IndexedMap map = this.map;
        map.ensureMutable();
        Object[] values = map.values;
        // A missing values array is allocated at the keys array's length, so index is in range for
        // both arrays.
        if (values == null) {
            int size = map.keys.length;
            if (size < 0) {
                ArgumentChecks.illegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[size];
            map.values = values;
        }
        Object existing = values[index];
        values[index] = value;
        return existing;
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
