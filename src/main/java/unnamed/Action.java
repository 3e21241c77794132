package unnamed;

/** The work of a launched operation. */
public interface Action {
    void invoke() throws Exception;
}
