package unnamed;

/** Called when a job is cancelled, with the cause. */
public interface CancelHandler {
    void invoke(Throwable cause);
}
