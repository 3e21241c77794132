// Stand-in for the measurement SDK's flag factory: every flag reads as its default.
package unnamed;

import java.util.function.Supplier;

public class FlagFactory {
    public static final FlagFactory INSTANCE = new FlagFactory();

    public Supplier longFlag(int id, String name, long defaultValue) {
        return () -> defaultValue;
    }

    public Supplier stringFlag(String name, int id, String defaultValue) {
        return () -> defaultValue;
    }

    public Supplier booleanFlag(String name, boolean defaultValue, int id) {
        return () -> defaultValue;
    }
}
