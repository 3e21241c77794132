/*
 * Holds a class loader, set once at construction, with no other behaviour.
 */
package unnamed;

public final class ResourceLocator {
    public final ClassLoader classLoader;

    public ResourceLocator(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
