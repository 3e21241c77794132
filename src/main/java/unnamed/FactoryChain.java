/*
 * Combines several RawMessageInfoFactory instances into one, asking them in array order and using
 * the first one that supports the class.
 */
package unnamed;

public final class FactoryChain implements RawMessageInfoFactory {

    public RawMessageInfoFactory[] factories;

    @Override
    public RawMessageInfo messageInfoFor(Class targetClass) {
        // factories must be set before either method is called, since a null array throws
        // NullPointerException. An earlier factory shadows any later one that supports the same
        // class.
        for(RawMessageInfoFactory factory : factories) {
            if (factory.isSupported(targetClass)) {
                return factory.messageInfoFor(targetClass);
            }
        }
        // When no factory matches, reporting the problem throws UnsupportedOperationException.
        ErrorReporter.report("No factory is available for message type: " + targetClass.getName());
        return null;
    }

    @Override
    public boolean isSupported(Class targetClass) {
        for(RawMessageInfoFactory factory : factories) {
            if (factory.isSupported(targetClass)) return true;
        }
        return false;
    }
}
