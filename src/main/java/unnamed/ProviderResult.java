package unnamed;

/** A parsed config or the error (a StatusCodes) that parsing gave. */
public final class ProviderResult {
    public final Object error;
    public final Object config;

    public ProviderResult(Object value) {
        this.error = value instanceof StatusCodes ? value : null;
        this.config = error == null ? value : null;
    }
}
