/*
 * Throws a checked IOException carrying the message, and holds one field-name constant.
 */
package unnamed;

import java.io.IOException;

public final class Errors {
    public static final Object FIELD_TYPE = "monthOfYear";

    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }
}
