// Stand-in for gRPC's Status: a code with an optional description.
package unnamed;

public final class StatusCodes {
    public static final StatusCodes UNAVAILABLE = new StatusCodes(StatusCode.UNAVAILABLE, null);
    public final StatusCode code;
    public final String description;

    public StatusCodes(StatusCode code, String description) {
        this.code = code;
        this.description = description;
    }

    /** Unknown values give UNKNOWN with a description naming the value. */
    public static StatusCodes fromCodeValue(int value) {
        StatusCode[] codes = StatusCode.values();
        return value >= 0 && value < codes.length ? new StatusCodes(codes[value], null)
                : new StatusCodes(StatusCode.UNKNOWN, "Unknown code " + value);
    }

    public StatusCodes withDescription(String description) {
        return new StatusCodes(code, description);
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
