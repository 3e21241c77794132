/*
 * A thin fluent wrapper over Guava's MoreObjects.ToStringHelper; each add forwards to it and
 * returns this for chaining.
 */
package unnamed;

import com.google.common.base.MoreObjects;

/** Builds "Name{key=value, ...}". */
public final class ToStringHelper {
    public final MoreObjects.ToStringHelper helper;

    public ToStringHelper(String name) {
        helper = MoreObjects.toStringHelper(name);
    }

    public ToStringHelper add(String key, Object value) {
        helper.add(key, value);
        return this;
    }

    /**
     * Same as add, with the value first and the key second.
     */
    public ToStringHelper addValue(Object value, String key) {
        return add(key, value);
    }

    public ToStringHelper addFlag(String key, boolean value) {
        helper.add(key, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
