package unnamed;

public final class CloneableWrapper extends LiteMessageBuilder implements LiteMessageOrBuilder {
    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    /**
     * Returns whatever copy returns; Object.clone is not called here.
     */
    @Override
    public final Object clone() {
        return this.copy();
    }

    public CloneableWrapper(LiteMessage source) {
        super(source);
    }
}
