package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A suspend function's continuation: resuming it runs invokeSuspend. */
public abstract class AdContext extends ContinuationImpl {
    public AdContext(AdContext completion) {
        super(completion);
    }
}
