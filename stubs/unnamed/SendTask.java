// Stand-in for the Android datatransport runtime's step that persists an event for upload.
package unnamed;

public class SendTask implements Runnable {
    public final int kind;
    public final Scheduler scheduler;
    public final EventInternal event;
    public final Payload payload;

    public SendTask(int kind, Scheduler scheduler, EventInternal event, Payload payload) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.event = event;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
