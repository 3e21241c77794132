package unnamed;

/** The result source a callable's outcome goes to. */
public class CallableHolder {
    public final CallableResult result = new CallableResult();
}
