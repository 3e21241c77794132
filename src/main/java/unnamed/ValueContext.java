package unnamed;

/** The value conditions are checked against. */
public class ValueContext {
    public Object value;
}
