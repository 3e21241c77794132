package unnamed;

/** A pending update of its target. */
public class UpdateTask {
    public Object target;
}
