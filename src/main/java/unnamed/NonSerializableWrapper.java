package unnamed;

/** Wraps a value that is not serializable; it is not kept across serialization. */
public final class NonSerializableWrapper implements SerializableWrapper {
    public final transient Object value;

    public NonSerializableWrapper(Object value) {
        this.value = value;
    }
}
