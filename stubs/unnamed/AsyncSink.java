// Stand-in for gRPC's OkHttp transport's async sink.
package unnamed;

import java.net.Socket;

public class AsyncSink {
    public ClientTransport exceptionHandler;
    public ByteSink sink;
    public DataBuffer buffer = new DataBuffer();
    public Socket socket;
}
