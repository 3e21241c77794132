// Stand-in for Play Billing's logging proto builder of SimpleLogEvent.
package unnamed;

public final class SimpleLogEventBuilder extends LogMessageBuilder {
    public SimpleLogEventBuilder() {
        super(new SimpleLogEvent());
    }
}
