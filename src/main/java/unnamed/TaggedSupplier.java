/*
 * Lists the descriptors of a generated descriptor's type-parameter serializers. It returns an
 * empty array when there are none.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 4: the descriptors of a generated descriptor's type parameters. */
public final class TaggedSupplier implements Function0 {
    public final int kind;
    public final GeneratedSerialDescriptor descriptor;

    public TaggedSupplier(int kind, GeneratedSerialDescriptor descriptor) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke() {
        GeneratedSerializerRef generated = descriptor.generatedSerializer;
        // A missing generated serializer and a null parameter list both yield an empty array
        // rather than null.
        ElementSerializer[] params = generated == null ? null : generated.typeParametersSerializers();
        if (params == null) return new TypeDescriptor[0];
        TypeDescriptor[] result = new TypeDescriptor[params.length];
        // Fills the array in parameter order, one descriptor per serializer. For example, two type
        // parameters give a two-element array.
        for (int i = 0; i < params.length; i++) result[i] = params[i].getDescriptor();
        return result;
    }
}
