package unnamed;

/** A generated lite message's builder over its default instance. */
public class LiteMessageBuilder {
    public LiteMessage defaultInstance;

    public LiteMessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    /** A new builder over the same (immutable) message. */
    public final LiteMessageBuilder copy() {
        return new LiteMessageBuilder(defaultInstance);
    }
}
