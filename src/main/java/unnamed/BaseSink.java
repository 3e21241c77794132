/*
 * Abstract base for EventSink implementations; it declares no members of its own.
 */
package unnamed;

public abstract class BaseSink implements EventSink {
}
