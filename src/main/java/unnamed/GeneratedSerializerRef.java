package unnamed;

/** A generated serializer: the serializers of its elements and of its type parameters (may be null). */
public interface GeneratedSerializerRef {
    ElementSerializer[] childSerializers();

    ElementSerializer[] typeParametersSerializers();
}
