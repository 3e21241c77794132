package unnamed;

/** A value that may or may not be serializable. */
public interface SerializableWrapper {
}
