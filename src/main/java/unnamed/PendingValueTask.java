/*
 * Runnable acting on a PendingValueHolder: kind 0 copies pendingValue into value, and any other
 * kind clears pendingValue. A null holder fails at construction rather than when the task runs.
 */
package unnamed;

import java.util.Objects;

public final class PendingValueTask implements Runnable {

    public final int kind;
    public final PendingValueHolder target;

    public PendingValueTask(PendingValueHolder submitter, int id) {
        this.kind = id;
        Objects.requireNonNull(submitter);
        this.target = submitter;
    }

    @Override
    public final void run() {
        PendingValueHolder submitter = this.target;
        switch (this.kind) {
            case 0:
                submitter.value = submitter.pendingValue;
                return;
            default:
                submitter.pendingValue = null;
                return;
        }
    }
}
