package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Helper a load balancer is created with (gRPC LoadBalancer.Helper); statics close a resource after a failure. */
public class CloseableUtil {
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) return;
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            cause.addSuppressed(e);
        }
    }
}
