package unnamed;

/** A value read by blocking the calling thread. */
public interface BlockingValueSource {
    Object getBlocking() throws Exception;
}
