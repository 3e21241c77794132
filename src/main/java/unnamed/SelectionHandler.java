package unnamed;

/** Receives the selection tagged on a clicked chip (null when none was tagged). */
public interface SelectionHandler {
    void select(Integer selection);
}
