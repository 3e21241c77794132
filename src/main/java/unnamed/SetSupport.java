package unnamed;

/** Hash table sizing of sets. */
public final class SetSupport {
    public static final int sizeLimit = 1 << 30;

    /** The smallest power of two that keeps the load under 0.7 for the expected size. */
    public static int tableSize(int expectedSize) {
        int size = Integer.highestOneBit(Math.max(expectedSize, 2) - 1) << 1;
        while (size * 0.7 < expectedSize) {
            size <<= 1;
        }
        return Math.min(size, sizeLimit);
    }
}
