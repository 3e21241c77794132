/*
 * Two nulls are equal. Otherwise a null a is false, and a non-null a decides through a.equals(b).
 */
package unnamed;

import java.util.Objects;

public final class ObjectEquality {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
