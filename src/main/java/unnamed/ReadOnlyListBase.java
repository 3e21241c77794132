/*
 * An AbstractList whose size comes from the abstract getSize; subclasses also supply get.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ReadOnlyListBase extends AbstractList {
    public ReadOnlyListBase(int kind) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
