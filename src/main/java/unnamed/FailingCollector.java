/*
 * Flow collector that rethrows its stored cause on every emit. sneakyThrow lets checked throwables
 * pass without being declared, so the throw in emit itself is never reached.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FailingCollector implements FlowCollector {
    public final Throwable cause;

    public FailingCollector(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        throw sneakyThrow(this.cause);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
