// Stand-in for Play Billing's logging proto event carrying a result.
package unnamed;

public final class LogEvent {
    public ResultDetails details;
    public int eventType;
    public BroadcastActionType broadcastAction = BroadcastActionType.BROADCAST_ACTION_UNSPECIFIED;

    public static LogEventBuilder newBuilder() {
        return new LogEventBuilder();
    }

    public static void setEventType(LogEvent m, int v) { m.eventType = v; }

    public static void setBroadcastAction(LogEvent m, BroadcastActionType v) { m.broadcastAction = v; }
}
