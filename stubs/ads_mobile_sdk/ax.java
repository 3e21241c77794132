// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf message with a repeated enum field.
package ads_mobile_sdk;

import unnamed.IntList;
import unnamed.IntListAdapter;

public final class ax extends cu0 {
    public IntList numbers = new jb1(new int[0], 0, false);

    public static IntList b(ax message) {
        return message.numbers;
    }

    public static void c(ax message, IntList numbers) {
        message.numbers = numbers;
    }

    public static Object d() {
        return IntListAdapter.IDENTITY;
    }
}
