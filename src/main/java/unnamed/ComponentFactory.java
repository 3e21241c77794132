package unnamed;

/** Builds a component. */
public interface ComponentFactory {
    Object createBuilder();
}
