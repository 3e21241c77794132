/*
 * Pairs a kind number with a reference to another TaggedHandler.
 */
package unnamed;

public final class TaggedHandler {
    public final int kind;
    public final TaggedHandler handler;

    public TaggedHandler(int kind, TaggedHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
