/*
 * Describes a full-screen ad content failure as a numeric code plus a message, with value equality
 * on both and a readable name for each known code in toString.
 */
package unnamed;

public final class FullScreenError extends AdError {
    public final int code;
    public final String message;

    public FullScreenError(int type, String message) {
        // Code 0 is refused: throw null raises a NullPointerException.
        if (type == 0) {
            throw null;
        }
        this.code = type;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullScreenError)) {
            return false;
        }
        FullScreenError fullScreenError = (FullScreenError) obj;
        return this.code == fullScreenError.code && this.message.equals(fullScreenError.message);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.code, this.message);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();
        text.append("FullScreenContentError(code=");
        String none = "null";
        int code = this.code;
        // Codes 1 to 5 map to names and any other code prints "null". For example, code 3 gives
        // "FullScreenContentError(code=APP_NOT_FOREGROUND, message=..., mediationAdError=null)",
        // and mediationAdError always prints null.
        String type = code != 1 ? code != 2 ? code != 3 ? code != 4 ? code != 5 ? none : "H5_SHOW_AD_NOT_LOADED" : "MEDIATION_SHOW_ERROR" : "APP_NOT_FOREGROUND" : "AD_REUSED" : "INTERNAL_ERROR";
        text.append(type);
        text.append(", message=");
        text.append(this.message);
        text.append(", mediationAdError=");
        text.append(none);
        text.append(")");
        return text.toString();
    }
}
