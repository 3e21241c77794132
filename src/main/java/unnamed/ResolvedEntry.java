package unnamed;

/** A condition with the sink that receives its outcome. */
public class ResolvedEntry {
    public EqualityChecker checker;
    public ResultSink sink;
}
