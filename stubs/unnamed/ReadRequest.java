// Stand-in for a Cronet read step / Firebase Remote Config fetch continuation (one merged class): runs the owner's step, or passes the finished task's result on.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ReadRequest implements Runnable, Continuation {
    public final Object owner;
    public final int kind;
    public final Object task;

    public ReadRequest(Object owner, int kind, Object task) {
        this.owner = owner;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
    }

    @Override
    public Object then(Task finished) {
        return ((Task) task).isSuccessful() ? ((Task) task).getResult() : null;
    }
}
