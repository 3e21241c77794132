// Stand-in for gRPC's Status: a code with an optional description.
package unnamed;

public final class Status {
    public static final Status UNAVAILABLE = new Status(StatusCode.UNAVAILABLE, null);
    public final StatusCode code;
    public final String description;

    public Status(StatusCode code, String description) {
        this.code = code;
        this.description = description;
    }

    /** Unknown values give UNKNOWN with a description naming the value. */
    public static Status fromCodeValue(int value) {
        StatusCode[] codes = StatusCode.values();
        return value >= 0 && value < codes.length ? new Status(codes[value], null)
                : new Status(StatusCode.UNKNOWN, "Unknown code " + value);
    }

    public Status withDescription(String description) {
        return new Status(code, description);
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
