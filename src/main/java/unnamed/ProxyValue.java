package unnamed;

/** A value that stands for an expression still to be evaluated. */
public interface ProxyValue {
}
