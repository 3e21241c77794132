/*
 * Contract for executing a request with its state and handler, plus a fallback.
 */
package unnamed;

public interface ActionRunner {
    void execute(RequestInfo info, RequestState state, ResponseHandler handler);

    void fallback();
}
