// Stand-in for gRPC's OkHttp transport HTTP/2 error codes.
package unnamed;

public enum StreamErrorCode {
    NO_ERROR, PROTOCOL_ERROR, INTERNAL_ERROR, FLOW_CONTROL_ERROR, REFUSED_STREAM, CANCEL
}
