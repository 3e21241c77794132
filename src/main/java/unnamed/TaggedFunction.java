/*
 * A Function1 over a GeneratedSerialDescriptor's element indexes, producing one label per element.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 4: element i of a generated descriptor as "name: serialName". */
public final class TaggedFunction implements Function1 {
    public final int kind;
    public final GeneratedSerialDescriptor descriptor;

    public TaggedFunction(int kind, GeneratedSerialDescriptor descriptor) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke(Object index) {
        // The index arrives boxed. An argument that is not an Integer throws ClassCastException.
        int i = (Integer) index;
        // For example, element 0 named id whose descriptor's serial name is kotlin.Int gives "id:
        // kotlin.Int".
        return descriptor.getElementName(i) + ": " + descriptor.getElementDescriptor(i).getSerialName();
    }
}
