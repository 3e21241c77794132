package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A source of values: subscribe hands them to a subscriber (a ValueObserver), collect to a suspended collector. */
public abstract class FlowSource {
    public static final int bufferSize = Math.max(1, Integer.getInteger("rx3.buffer-size", 128));

    public abstract void subscribe(Object subscriber);

    public abstract Object collect(ContinuationImpl continuation);
}
