package unnamed;

/** Completes an operation's future. */
public interface Completion {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
