// Stand-in for the next-gen mobile ads SDK's internal ad state (obfuscated z03): g = clicked.
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class z03 {
    public final AtomicBoolean g = new AtomicBoolean();
}
