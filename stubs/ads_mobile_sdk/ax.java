// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf message with a repeated enum field.
package ads_mobile_sdk;

import unnamed.tk4;
import unnamed.uy4;

public final class ax extends cu0 {
    public tk4 numbers = new jb1(new int[0], 0, false);

    public static tk4 b(ax message) {
        return message.numbers;
    }

    public static void c(ax message, tk4 numbers) {
        message.numbers = numbers;
    }

    public static Object d() {
        return uy4.IDENTITY;
    }
}
