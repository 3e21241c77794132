// Stand-in for a named metadata key / log tag (gRPC Metadata.Key; datatransport's log tag).
package unnamed;

public class NamedKey {
    public final String name;
    public final Object marshaller;

    public NamedKey(String name, Object marshaller) {
        this.name = name;
        this.marshaller = marshaller;
    }

    @Override
    public String toString() {
        return name;
    }
}
