// Stand-in for the push SDK's (OneSignal) push registrator.
package unnamed;

import kotlin.coroutines.Continuation;

public interface PushRegistrator {
    Object registerForPush(Continuation continuation);
}
