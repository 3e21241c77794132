// Stand-in for the Google Mobile Ads SDK's load error.
package unnamed;

public final class LoadError extends AdError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
