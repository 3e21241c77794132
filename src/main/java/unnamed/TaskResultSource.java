package unnamed;

/** Completes a task with a result or an exception. */
public interface TaskResultSource {
    void setResult(Object result);

    void setException(Exception exception);
}
