/*
 * Wraps a Throwable and, when asked for stack information, returns its full printed stack trace as
 * a String. The trace is written through a PrintWriter into an in-memory StringWriter.
 */
package unnamed;

import androidx.webkit.BlockingStartUpLocation;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceInfo implements BlockingStartUpLocation {

    public final Throwable throwable;

    public StackTraceInfo(final Throwable throwable) {
        super();
        this.throwable = throwable;
    }

    @Override
    public String getStackInformation() {
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);
        this.throwable.printStackTrace(printWriter);
        return stringWriter.toString();
    }

}
