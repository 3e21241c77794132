/*
 * Returns a response body's bytes by reading its whole source into memory and checking the result
 * against the declared content length. Subclasses supply the length, media type and source.
 * Closing the body quietly closes whatever source() returns.
 */
package unnamed;

import java.io.Closeable;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;

public abstract class ResponseBody implements Closeable {

    public byte[] bytes() {
        try {
            long contentLength = contentLength();
            // Lengths above Integer.MAX_VALUE cannot fit in one byte array, so those bodies go to
            // Errors.fail instead of being read.
            if (contentLength <= Integer.MAX_VALUE) {
                BufferedSource source = source();
                byte[] body;
                try {
                    body = source.readByteArray();
                } catch (Throwable failure) {
                    // On a read failure the source is closed, with the failure passed along,
                    // before the failure propagates.
                    try {
                        throw failure;
                    } finally {
                        CloseableUtil.closeFinally(source, failure);
                    }
                }
                source.close();
                int length = body.length;
                // A length of -1 means unknown and skips the check. A declared 10 with 8 bytes
                // read goes to lengthMismatch and yields null if that call returns.
                if (contentLength != -1 && contentLength != length) {
                    ContentLengthErrors.lengthMismatch(length, contentLength);
                    return null;
                }
                return body;
            }
            Errors.fail(TextHelpers.concatNumber(contentLength, "Cannot buffer entire body for content length: "));
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public abstract long contentLength();

    public abstract MediaType contentType();

    @Override
    public void close() {
        Util.closeQuietly(source());
    }

    public abstract BufferedSource source();

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
