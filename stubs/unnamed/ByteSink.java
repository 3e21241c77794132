// Stand-in for okio's Sink as shaded in gRPC's OkHttp transport.
package unnamed;

import java.io.IOException;

public interface ByteSink {
    void write(DataBuffer source, long byteCount) throws IOException;

    void close() throws IOException;
}
