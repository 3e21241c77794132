/*
 * Carries a checked IOException as an unchecked exception. cause stays fixed, while currentCause
 * can be replaced.
 */
package unnamed;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException {
    public final IOException cause;
    public IOException currentCause;

    public IoWrapperException(IOException iOException) {
        super(iOException);
        this.cause = iOException;
        this.currentCause = iOException;
    }
}
