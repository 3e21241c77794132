/*
 * String helpers; concatNumber(7, "id") returns "id7", so the prefix comes first despite the
 * argument order.
 */
package unnamed;

public final class TextHelpers {
    public static String concatNumber(long n, String prefix) {
        return prefix + n;
    }

    public static void appendParts(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
