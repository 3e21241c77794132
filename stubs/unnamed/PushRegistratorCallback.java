// Stand-in for the push SDK's (OneSignal) registrator callback.
package unnamed;

import kotlin.coroutines.Continuation;

public interface PushRegistratorCallback {
    Object fireCallback(String id, Continuation continuation);
}
