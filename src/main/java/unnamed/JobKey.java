package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** The coroutine context key of a Job, and the success result of a finished operation. */
public final class JobKey {
    public static final CoroutineContext.Key KEY = Job.Key;
    public static final Success SUCCESS = new Success();
}
