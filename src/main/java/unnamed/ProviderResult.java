package unnamed;

/** A parsed config or the error (a Status) that parsing gave. */
public final class ProviderResult {
    public final Object error;
    public final Object config;

    public ProviderResult(Object value) {
        this.error = value instanceof Status ? value : null;
        this.config = error == null ? value : null;
    }
}
