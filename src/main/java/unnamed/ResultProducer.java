package unnamed;

/**
 * AutoCloseable, so a producer can be used in try-with-resources.
 */
public interface ResultProducer extends AutoCloseable {
    Object create(boolean z, AdRequest adRequest, AdContext adContext);
}
