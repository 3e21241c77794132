package unnamed;

import java.util.Comparator;

/** Value orderings: a positive direction is natural order, otherwise reversed. */
public final class Orderings {
    public static Comparator create(int kind, int direction) {
        return direction > 0 ? Comparator.naturalOrder() : Comparator.reverseOrder();
    }
}
