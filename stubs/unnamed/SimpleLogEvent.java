// Stand-in for Play Billing's logging proto event without a result.
package unnamed;

public final class SimpleLogEvent {
    public int eventType;
    public BroadcastActionType broadcastAction = BroadcastActionType.BROADCAST_ACTION_UNSPECIFIED;

    public static SimpleLogEventBuilder newBuilder() {
        return new SimpleLogEventBuilder();
    }

    public static void setEventType(SimpleLogEvent m, int v) { m.eventType = v; }

    public static void setBroadcastAction(SimpleLogEvent m, BroadcastActionType v) { m.broadcastAction = v; }
}
