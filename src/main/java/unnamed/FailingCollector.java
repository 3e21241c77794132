package unnamed;

public final class FailingCollector implements nz0 {
    public final Throwable cause;

    public FailingCollector(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object emit(Object item, b80 continuation) {
        throw sneakyThrow(this.cause);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
