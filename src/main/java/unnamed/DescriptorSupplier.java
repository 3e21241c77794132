/*
 * Computes one of two lazy values of a GeneratedSerialDescriptor, chosen by kind: 0 gives the
 * child serializers, and any other kind gives a structural hash code.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/** Lazy parts of a generated descriptor: 0 the child serializers, 1 the hash code. */
public final class DescriptorSupplier implements Function0 {
    public final GeneratedSerialDescriptor descriptor;
    public final int kind;

    public DescriptorSupplier(GeneratedSerialDescriptor descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        GeneratedSerialDescriptor d = descriptor;
        if (kind == 0) {
            ElementSerializer[] children = d.generatedSerializer == null ? null : d.generatedSerializer.childSerializers();
            // A missing generated serializer and a null child array both become an empty array, so
            // this branch never returns null.
            return children != null ? children : new ElementSerializer[0];
        }
        // The name and type parameters are mixed first, then each element's serial name and kind
        // go into separate 31-based accumulators; with no elements both stay 1, giving
        // 31*(31*result+1)+1.
        int result = 31 * d.getSerialName().hashCode() + Arrays.hashCode((TypeDescriptor[]) d.typeParameters.getValue());
        int names = 1, kinds = 1;
        for (int i = 0; i < d.getElementsCount(); i++) {
            TypeDescriptor element = d.getElementDescriptor(i);
            names = 31 * names + element.getSerialName().hashCode();
            kinds = 31 * kinds + element.getKind().hashCode();
        }
        return 31 * (31 * result + names) + kinds;
    }
}
