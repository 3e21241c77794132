// Stand-in for the measurement SDK's flag factory (obfuscated q05): every flag reads as its default.
package unnamed;

import java.util.function.Supplier;

public class q05 {
    public static final q05 a = new q05();

    public Supplier j(int id, String name, long defaultValue) {
        return () -> defaultValue;
    }

    public Supplier m(String name, int id, String defaultValue) {
        return () -> defaultValue;
    }

    public Supplier e(String name, boolean defaultValue, int id) {
        return () -> defaultValue;
    }
}
