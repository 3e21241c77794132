// Stand-in for Dagger's DoubleCheck: a provider that builds once.
package unnamed;

public class SingletonProvider {
    public final TaggedRef source;

    public SingletonProvider(TaggedRef source) {
        this.source = source;
    }
}
