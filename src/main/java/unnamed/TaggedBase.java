package unnamed;

/** A tagged callback base (a loader's callback: onSubscribe with the loaded data, onError); also a serial kind. */
public class TaggedBase {
    public final int kind;

    public TaggedBase(int kind) {
        this.kind = kind;
    }

    public void onError(Throwable throwable) {
    }

    public void onSubscribe(LoadedData data) {
    }
}
