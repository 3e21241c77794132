// Stand-in for an SDK's component reference (kind and target).
package unnamed;

public class TaggedRef {
    public final int kind;
    public final Object target;

    public TaggedRef(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
