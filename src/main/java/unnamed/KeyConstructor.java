package unnamed;

/** Makes a primitive from a key of the given class. */
public final class KeyConstructor {
    public final Class primitiveClass;
    public final Class keyClass;
    public final KeyFactoryFunction function;

    public KeyConstructor(Class primitiveClass, Class keyClass, KeyFactoryFunction function) {
        this.primitiveClass = primitiveClass;
        this.keyClass = keyClass;
        this.function = function;
    }
}
