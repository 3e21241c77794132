// Stand-in for an SDK's RxJava stream emitter bound to its source.
package unnamed;

public class StreamEmitter {
    public final TaggedRef source;

    public StreamEmitter(TaggedRef source) {
        this.source = source;
    }
}
