package unnamed;

import com.google.common.base.MoreObjects;

/** Builds "Name{key=value, ...}". */
public final class SimpleNameTag {
    public final MoreObjects.ToStringHelper helper;

    public SimpleNameTag(String name) {
        helper = MoreObjects.toStringHelper(name);
    }

    public SimpleNameTag add(String key, Object value) {
        helper.add(key, value);
        return this;
    }

    public SimpleNameTag addValue(Object value, String key) {
        return add(key, value);
    }

    public SimpleNameTag addFlag(String key, boolean value) {
        helper.add(key, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
