package unnamed;

import android.os.StrictMode;

/** The priority and StrictMode policy a worker thread runs its tasks with. */
public class WorkerThreadPolicy {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
