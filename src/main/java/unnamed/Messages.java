package unnamed;

/** Message text helpers. */
public final class Messages {
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    /** prefix + number + suffix, ready for more appends. */
    public static StringBuilder builder(long number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
