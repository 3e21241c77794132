package unnamed;

/** The outcome of a check. */
public abstract class MatchResult {
}
