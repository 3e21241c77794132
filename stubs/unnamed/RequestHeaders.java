// Stand-in for gRPC's Metadata: request headers by key.
package unnamed;

import java.util.LinkedHashMap;

public class RequestHeaders extends LinkedHashMap<NamedKey, String> {
    public static final ValueMarshaller STRING_MARSHALLER = String::valueOf;
}
