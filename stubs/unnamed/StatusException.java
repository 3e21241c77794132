// Stand-in for gRPC's service-config parse failure carrying a status code value.
package unnamed;

public class StatusException extends RuntimeException {
    public final int code;

    public StatusException(String message, int code) {
        super(message);
        this.code = code;
    }

    public StatusException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
