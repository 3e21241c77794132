package unnamed;

import java.util.LinkedHashSet;

/** Collects distinct values in insertion order; table is its hash table. */
public class SetCollector extends ValueCollector {
    public final LinkedHashSet<Object> values;
    public Object[] table;

    public SetCollector(int expectedSize) {
        values = new LinkedHashSet<>(expectedSize);
    }

    @Override
    public ValueCollector add(Object element) {
        values.add(element);
        return this;
    }
}
