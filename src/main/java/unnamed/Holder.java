/*
 * Wraps a single object in a final field.
 */
package unnamed;

public final class Holder {
    public final Object instance;

    public Holder(Object instance) {
        this.instance = instance;
    }
}
