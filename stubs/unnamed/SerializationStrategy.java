// Stand-in for kotlinx-serialization's JSON encoder internals: serializer with its descriptor.
package unnamed;

public interface SerializationStrategy {
    SerialDescriptor getDescriptor();

    void serialize(BillingManager encoder, Object value);
}
