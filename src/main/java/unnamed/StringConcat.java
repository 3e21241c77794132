/*
 * Small string helpers. One joins five strings; the other appends an int and text to a builder and
 * returns the builder's whole contents.
 */
package unnamed;

public final class StringConcat {
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String appendAndBuild(int value, String text, StringBuilder sb) {
        return sb.append(value).append(text).toString();
    }
}
