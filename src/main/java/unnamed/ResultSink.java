package unnamed;

/** Receives check outcomes. */
public interface ResultSink {
    void post(MatchResult result);
}
