// Stand-in for firebase-components' OptionalProvider: a provider that is filled in once.
package unnamed;

public class LazyProvider implements ComponentProvider {
    public static final ComponentProvider EMPTY = () -> null;
    public DeferredHandler handler;
    public ComponentProvider delegate = EMPTY;

    @Override
    public Object get() {
        return delegate.get();
    }
}
