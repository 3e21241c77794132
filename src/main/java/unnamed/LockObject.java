package unnamed;

/** A shared lock object, tagged with its kind. */
public final class LockObject {
    public final int kind;

    public LockObject(int kind) {
        this.kind = kind;
    }
}
