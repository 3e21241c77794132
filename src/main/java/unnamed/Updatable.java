package unnamed;

/** Something that refreshes itself. */
public interface Updatable {
    void update();
}
