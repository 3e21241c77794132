package unnamed;

import java.util.LinkedHashMap;

/** Keys in insertion order, each with its collector of values, and the ordering given to values. */
public class KeyedMap extends LinkedHashMap<Object, Object> {
    public Object ordering;
}
