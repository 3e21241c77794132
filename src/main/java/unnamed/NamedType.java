/*
 * Abstract TypeBase subtype holding a fixed name; toString is final, so subclasses cannot change
 * it.
 */
package unnamed;

/**
 * toString 即为 name；
 */
public abstract class NamedType extends TypeBase {

    public final String name;

    public NamedType(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
