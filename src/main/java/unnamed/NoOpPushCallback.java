package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpPushCallback implements PushRegistrator, PushRegistratorCallback {
    @Override
    public Object fireCallback(String name, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Always returns a PushRegisterResult holding null and PushSubscriptionStatus.ERROR; nothing is
     * registered.
     */
    @Override
    public Object registerForPush(Continuation continuation) {
        return new PushRegisterResult(null, PushSubscriptionStatus.ERROR);
    }
}
