// Stand-in for Play Billing's shaded protobuf-lite message builder.
package unnamed;

public class ProtoLiteBuilder {
    public final Object defaultInstance;

    public ProtoLiteBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
