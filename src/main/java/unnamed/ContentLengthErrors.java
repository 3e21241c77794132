/*
 * Throws an IOException reporting that the declared Content-Length differs from the number of
 * bytes the stream actually held.
 */
package unnamed;

import java.io.IOException;

public final class ContentLengthErrors {
    public static void lengthMismatch(int length, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
    }
}
