package unnamed;

public interface AdapterRegistry {

    /**
     * Both lookups are keyed by Class. Implementations decide what an unregistered class yields.
     */
    RawMessageInfo getAdapter(Class class_);

    boolean hasAdapter(Class class_);
}
