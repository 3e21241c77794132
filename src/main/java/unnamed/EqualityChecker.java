package unnamed;

/** Tests a value and gives the result it stands for. */
public interface EqualityChecker {
    boolean matches(Object value);

    Object result();
}
