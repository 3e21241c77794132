// Stand-in for an SDK's RxJava stream emitter bound to its source.
package unnamed;

public class ContentLengthMismatch {
    public final TaggedRef source;

    public ContentLengthMismatch(TaggedRef source) {
        this.source = source;
    }
}
