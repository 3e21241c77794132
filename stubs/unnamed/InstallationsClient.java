// Stand-in for Firebase Installations: id and token tasks.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class InstallationsClient {
    /**
     * Always fails, unlike Firebase Installations' real id.
     */
    public Task getIdTask() {
        return Tasks.forException(new IllegalStateException("Firebase Installations is not available"));
    }

    public Task getTokenTask() {
        return Tasks.forException(new IllegalStateException("Firebase Installations is not available"));
    }
}
