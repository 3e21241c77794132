/*
 * Runs one of two steps on the PendingRequest held by the TaskHolder, chosen by action. Action 0
 * marks the request as started and passes its info, state and handler, unpacked from a Triple, to
 * its runner. Any other action calls the runner's fallback only when the request was never
 * started.
 */
package unnamed;

import kotlin.Triple;

public final class RunnableTask implements Runnable {

    public final int action;
    public final TaskHolder holder;

    public RunnableTask(TaskHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (this.action) {

            default: {
                PendingRequest pending = (PendingRequest) this.holder.target;
                if (!pending.started) {
                    pending.runner.fallback();

                }

                break;
            }

            case 0: {
                PendingRequest pending = (PendingRequest) this.holder.target;
                // The flag is set before execute, so a fallback task that runs afterwards sees it
                // and does nothing.
                pending.started = true;
                ActionRunner runner = pending.runner;

                Triple tuple = pending.request;
                Object first = tuple.getFirst();
                Object second = tuple.getSecond();
                Object third = tuple.getThird();

                RequestInfo info = (RequestInfo) first;
                RequestState state = (RequestState) second;
                ResponseHandler handler = (ResponseHandler) third;

                runner.execute(info, state, handler);

                break;
            }
        }
    }
}
