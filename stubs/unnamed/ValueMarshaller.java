// Stand-in for gRPC's Metadata.AsciiMarshaller.
package unnamed;

public interface ValueMarshaller {
    String toAsciiString(Object value);
}
