// Stand-in for Play Billing's logging proto builder of LogEvent.
package unnamed;

public final class LogEventBuilder extends LogMessageBuilder {
    public LogEventBuilder() {
        super(new LogEvent());
    }

    public void setDetails(ResultDetailsBuilder details) {
        ((LogEvent) message).details = (ResultDetails) details.build();
    }
}
