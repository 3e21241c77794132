// Stand-in for Play Billing's logging proto message with a billing result's details.
package unnamed;

public final class ResultDetails {
    public int responseCode, subResponseCode, reason;
    /**
     * Unset strings read null here, unlike protobuf-lite, which reads empty strings.
     */
    public String debugMessage, detail;

    public static ResultDetailsBuilder newBuilder() {
        return new ResultDetailsBuilder();
    }

    public static void setResponseCode(ResultDetails m, int v) { m.responseCode = v; }

    public static void setDebugMessage(ResultDetails m, String v) { m.debugMessage = v; }

    public static void setSubResponseCode(ResultDetails m, int v) { m.subResponseCode = v; }

    public static void setReason(ResultDetails m, int v) { m.reason = v; }

    public static void setDetail(ResultDetails m, String v) { m.detail = v; }
}
