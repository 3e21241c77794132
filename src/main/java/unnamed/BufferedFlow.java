package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** A flow collected through a buffer of the given capacity and overflow policy, on the given context. */
public final class BufferedFlow implements Flow {
    public final Flow buffered;

    public BufferedFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow overflow, int kind) {
        this.buffered = FlowKt.flowOn(FlowKt.buffer(flow, capacity, overflow), context);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return buffered.collect(collector, continuation);
    }
}
