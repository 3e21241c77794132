package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpPushCallback implements li1, mi1 {
    @Override
    public Object fireCallback(String name, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Always returns a ki1 holding null and fl3.ERROR; nothing is registered.
     */
    @Override
    public Object registerForPush(Continuation continuation) {
        return new ki1(null, fl3.ERROR);
    }
}
