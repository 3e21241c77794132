// Stand-in for gRPC's OkHttp transport client transport (its class names the frame logger).
package unnamed;

public class Http2ClientTransport {
}
