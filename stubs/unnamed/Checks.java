// Stand-in for gRPC's argument check: fails with the value formatted into the template.
package unnamed;

public final class Checks {
    public static void checkArgument(Object value, String template, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }
}
