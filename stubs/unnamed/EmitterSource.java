// Stand-in for an SDK's RxJava stream created from an emitter.
package unnamed;

public class EmitterSource {
    public final int mode;
    public final Object emitter;

    public EmitterSource(int mode, Object emitter) {
        this.mode = mode;
        this.emitter = emitter;
    }

    public ConnectableStream toStream() {
        return new ConnectableStream(this);
    }
}
