package unnamed;

/** A check that did not match. */
public final class NoMatch extends MatchResult {
    public static final NoMatch INSTANCE = new NoMatch();
}
