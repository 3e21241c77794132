// Stand-in for a measurement SDK boolean flag set (obfuscated c15); the flag reads false.
package unnamed;

import java.util.function.Supplier;

public final class c15 {
    public static final Supplier a = () -> Boolean.FALSE;
}
