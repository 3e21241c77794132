/*
 * Serializing the holder also serializes value, so value must itself be serializable for that to
 * succeed.
 */
package unnamed;

import java.io.Serializable;

/** Wraps a serializable value. */
public final class SerializableHolder implements SerializableWrapper, Serializable {
    public final Object value;

    public SerializableHolder(Object value) {
        this.value = value;
    }
}
