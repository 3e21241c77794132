/*
 * Read-only Map.Entry whose key is compared with equals but whose value is compared by identity.
 * It carries prev and next links and a removed marker, and setValue always throws.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LinkedMapEntry implements Map.Entry, KMappedMarker {

    public LinkedMapEntry prev;
    public LinkedMapEntry next;
    public boolean removed;
    public final Object key;
    public final LinkedMapValue value;

    public LinkedMapEntry(Object key, LinkedMapValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LinkedMapEntry) {
            LinkedMapEntry other = (LinkedMapEntry) obj;
            if (key.equals(other.key)) {
                // Compares values by identity, not equals, so two entries with equal keys and
                // distinct but equal values are not equal.
                return value == other.value;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // The hash is the key's hash times 31 plus the value's hash, and a null key or value
        // throws NullPointerException here and in equals.
        return value.hashCode() + key.hashCode() * 31;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        return "Entry(key=" + this.key + ", value=" + this.value + ")";
    }
}
