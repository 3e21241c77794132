/*
 * Argument checks that throw an exception whose message names the bad value.
 */
package unnamed;

/** Checks of sizes and map entries. */
public final class EntryChecks {
    /**
     * Zero passes, and the value is returned so the check can be used inline.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * The key is checked first, so an entry where both are null reports the key.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
