// Stand-in for the push SDK's entry point (OneSignal): the lazily created SDK instance.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SdkHolder {
    public static final Lazy instance = LazyKt.lazy(SdkInstance::new);
}
