/*
 * Writes int values as decimal text to any Appendable, optionally left-padded with zeros to a
 * minimum width, and counts the decimal characters of a long, including a leading minus sign.
 * Values below 100 are written digit by digit without creating a String, and larger ones go
 * through Integer.toString. Checked IOExceptions from the Appendable escape appendPadded unchecked
 * through sneakyThrow, while appendInt declares them.
 */
package unnamed;

import java.io.IOException;

public abstract class IntAppender {
    public static final int ZERO = 0;
    /**
     * Natural log of 10, used to turn Math.log into a base-10 digit count.
     */
    public static final double LOG10 = Math.log(10.0d);

    /**
     * The minus sign sits outside totalLength: -5 with width 3 appends '-', then two zeros, then
     * '5', giving -005.
     */
    public static void appendPadded(
            Appendable appendable, int number, int totalLength) {
        try {
            int remaining;

            if (number < 0) {
                appendable.append('-');
                // Negating MIN_VALUE overflows back to itself, so its ten digits are written
                // literally after padding to width 10.
                if (number == Integer.MIN_VALUE) {
                    for (remaining = totalLength; remaining > 10; --remaining) {
                        appendable.append('0');
                    }
                    appendable.append("2147483648");
                    return;
                }
                number = -number;

            }

            if (number < 10) {
                for (remaining = totalLength; remaining > 1; --remaining) {
                    appendable.append('0');
                }

                appendable.append((char) ('0' + number));
                return;
            }

            // For 47, (47 + 1) * 13421772 >> 27 gives 4 for the tens digit, and 47 - 4*8 - 4*2
            // gives 7. Even for 99 the product 1342177200 stays inside int range.
            if (number < 100) {
                for (remaining = totalLength; remaining > 2; --remaining) {
                    appendable.append('0');
                }


                // Equivalent to number/10 and number%10
                int temp = (number + 1) * 13421772 >> 27;
                // tens digit
                appendable.append((char) ('0' + temp));
                // units digit: number - temp*10
                appendable.append((char) (number - (temp << 3) - (temp << 1) + '0'));
                return;
            }

            // Guess how many chars there are by logarithms
            int numberCharCount = number < 1000 ? 3 : number < 10000 ? 4 : (int) (Math.log(number) / LOG10) + 1;
            // Pad value
            for (remaining = totalLength; remaining > numberCharCount; --remaining) {
                // Here the width counts digits only: for 12345 the log gives (int)4.09 + 1 = 5
                // characters, so width 7 writes 0012345.
                appendable.append('0');
            }
            // Append number to string
            appendable.append(Integer.toString(number));
        } catch (Throwable undeclared) {
            // Any Throwable from the Appendable, checked or not, is rethrown unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Counts the minus sign, so -42 gives 1 + digitCount(42) = 3. Long.MIN_VALUE, with 19 digits
     * plus the sign, is answered directly because negating it overflows.
     */
    public static int digitCount(long i) {
        if (i < 0L) {
            if (i == Long.MIN_VALUE) {
                return 20;
            }
            return 1 + digitCount(-i);
        } else if (i < 10) {
            return 1;
        } else if (i < 100) {
            return 2;
        } else if (i < 1000) {
            return 3;
        } else if (i < 10000) {
            return 4;
        } else {
            // From 10000 up the count comes from the base-10 logarithm: 123456 gives (int)5.09 + 1
            // = 6.
            return (int) (Math.log((double) i) / LOG10) + 1;
        }
    }

    public static void appendInt(Appendable appendable, int number)
            throws IOException {
        if (number < 0) {
            appendable.append('-');
            if (number == Integer.MIN_VALUE) {
                appendable.append("2147483648");
                return;
            }
            number = -number;
        }
        if (number < 10) {
            appendable.append((char) ('0' + number));
        } else if (number < 100) {
            // Equivalent to number/10 and number%10
            int temp = (number + 1) * 13421772 >> 27;
            // tens digit
            appendable.append((char) ('0' + temp));
            // units digit: number - temp*10
            appendable.append((char) (number - (temp << 3) - (temp << 1) + '0'));
        } else {
            appendable.append(Integer.toString(number));
        }
    }

    /**
     * Expects ASCII digits at index and index + 1: for "07" at index 0 it computes 0 * 10 + 7 = 7.
     */
    public static int twoDigitAt(CharSequence s, int index) {
        return (s.charAt(index) - '0') * 10 + s.charAt(index + 1) - '0';
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass as unchecked. The method never
        // returns normally, so callers write throw sneakyThrow(...) to satisfy the compiler.
        throw (T) thrown;
    }
}
