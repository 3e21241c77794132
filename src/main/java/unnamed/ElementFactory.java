package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface ElementFactory extends Flow {

    Flow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
