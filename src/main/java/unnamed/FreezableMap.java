/*
 * Insertion-ordered map that can be frozen: each mutating method calls checkMutable first, and put
 * and putAll reject null keys and values. Equality and hashing compare byte-array values by
 * content rather than by identity, so two maps holding equal arrays match. EMPTY_MAP is a shared
 * frozen instance, and mutableCopy returns a writable map from any instance, frozen or not.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.protobuf.Internal.EnumLite;

public final class FreezableMap extends LinkedHashMap {
    public static final FreezableMap EMPTY_MAP;
    /**
     * When false, writes are blocked. The no-arg constructor sets it true, but the Map constructor
     * leaves the default false.
     */
    public boolean mutable;

    static {
        FreezableMap freezableMap = new FreezableMap();
        EMPTY_MAP = freezableMap;
        freezableMap.mutable = false;
    }

    public FreezableMap() {
        this.mutable = true;
    }

    /**
     * Byte arrays get a content hash: it starts at the length, then each step computes hash*31 +
     * byte using signed bytes. For example, {1,2} gives 2, then 63, then 1955. A result of 0, as
     * for an empty array, is returned as 1.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            int hash = length;
            for (int i = 0; i < length; i++) {
                hash = (hash * 31) + bytes[i];
            }
            return hash == 0 ? 1 : hash;
        }
        // EnumLite keys or values are not hashable here.
        if (!(obj instanceof EnumLite)) {
            return obj.hashCode();
        }
        Failures.unsupportedOperation();
        return 0;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Failures.unsupportedOperation();
        }
    }

    @Override // java.util.LinkedHashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final FreezableMap mutableCopy() {
        // An empty map skips copying and gets a fresh writable map.
        if (isEmpty()) {
            return new FreezableMap();
        }
        FreezableMap freezableMap = new FreezableMap(this);
        // The copy constructor leaves mutable false, so it is set here.
        freezableMap.mutable = true;
        return freezableMap;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        // Only this map's entries are walked. Equal sizes, plus every key present in the other map
        // with an equal value, proves equality.
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // Array equals compares identity, so byte[] values are compared with Arrays.equals.
            if (value instanceof byte[]) {
                if (!(otherValue instanceof byte[])) {
                    return false;
                }
                if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                    return false;
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int hash = 0;
        // Each entry adds key-hash XOR value-hash to the sum, so the result does not depend on
        // iteration order, which keeps it consistent with equals.
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            hash += hashOf(entry.getValue()) ^ hashOf(entry.getKey());
        }
        return hash;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        checkMutable();
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before super.putAll, so a null anywhere rejects the whole
        // call with nothing inserted.
        for (Object obj : map.keySet()) {
            Objects.requireNonNull(obj);
            Objects.requireNonNull(map.get(obj));
        }
        super.putAll(map);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public FreezableMap(Map map) {
        super(map);
    }
}
