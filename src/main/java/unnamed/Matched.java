package unnamed;

/** A check that matched, with its result. */
public final class Matched extends MatchResult {
    public final Object result;

    public Matched(Object result) {
        this.result = result;
    }
}
