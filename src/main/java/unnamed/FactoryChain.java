package unnamed;

/**
 * Factories are tried in array order and the first one that supports the class wins. The array
 * must be set before either method is called.
 */
public final class FactoryChain implements AdapterRegistry {

    public AdapterRegistry[] factories;

    @Override
    public RawMessageInfo getAdapter(Class targetClass) {
        for(AdapterRegistry factory : factories) {
            if (factory.hasAdapter(targetClass)) {
                return factory.getAdapter(targetClass);
            }
        }
        // When no factory matches, reporting the problem throws UnsupportedOperationException.
        ErrorReporter.report("No factory is available for message type: " + targetClass.getName());
        return null;
    }

    @Override
    public boolean hasAdapter(Class targetClass) {
        for(AdapterRegistry factory : factories) {
            if (factory.hasAdapter(targetClass)) return true;
        }
        return false;
    }
}
