package unnamed;

import kotlin.Triple;

/** A request to run once: its runner and its (info, state, handler). */
public final class PendingRequest {
    public boolean started;
    public final ActionRunner runner;
    public final Triple request;

    public PendingRequest(ActionRunner runner, Triple request) {
        this.runner = runner;
        this.request = request;
    }
}
