package unnamed;

/** Text of an iterable, as "[a, b]". */
public final class IterableText {
    public static String join(Iterable items) {
        StringBuilder text = new StringBuilder("[");
        for (Object item : items) {
            text.append(text.length() > 1 ? ", " : "").append(item);
        }
        return text.append(']').toString();
    }
}
