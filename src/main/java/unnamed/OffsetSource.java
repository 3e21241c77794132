package unnamed;

/** Gives the current offset. */
public interface OffsetSource {
    long getOffset();
}
