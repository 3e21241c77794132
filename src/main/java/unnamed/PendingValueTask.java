package unnamed;

import java.util.Objects;

public final class PendingValueTask implements Runnable {

    public final int kind;
    public final cp5 target;

    public PendingValueTask(cp5 submitter, int id) {
        this.kind = id;
        Objects.requireNonNull(submitter);
        this.target = submitter;
    }

    @Override
    public final void run() {
        cp5 submitter = this.target;
        switch (this.kind) {
            case 0:
                submitter.e = submitter.j;
                return;
            default:
                submitter.j = null;
                return;
        }
    }
}
