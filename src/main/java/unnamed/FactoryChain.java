package unnamed;

/**
 * Factories are tried in array order and the first one that supports the class wins. The array
 * must be set before either method is called.
 */
public final class FactoryChain implements MessageFactory {

    public MessageFactory[] factories;

    @Override
    public MessageTypeInfo createFactory(Class targetClass) {
        for(MessageFactory factory : factories) {
            if (factory.isSupported(targetClass)) {
                return factory.createFactory(targetClass);
            }
        }
        // When no factory matches, the problem is reported and null is returned, so callers must
        // handle a null result.
        ErrorReporter.report("No factory is available for message type: " + targetClass.getName());
        return null;
    }

    @Override
    public boolean isSupported(Class targetClass) {
        for(MessageFactory factory : factories) {
            if (factory.isSupported(targetClass)) return true;
        }
        return false;
    }
}
