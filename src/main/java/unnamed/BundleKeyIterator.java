/*
 * Iterates over the key set of the ParameterBundle's bundle, taken when the iterator is
 * constructed. hasNext and next both delegate to that key iterator.
 */
package unnamed;

import java.util.Iterator;

/** The keys of a ParameterBundle's bundle. */
public final class BundleKeyIterator implements Iterator {
    public final Iterator keys;

    public BundleKeyIterator(ParameterBundle parameters) {
        keys = parameters.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public Object next() {
        return keys.next();
    }
}
