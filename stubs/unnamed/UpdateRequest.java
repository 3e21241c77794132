// Stand-in for Google Play in-app updates (Play Core app-update): a request to the update service (with no service it fails with -9).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateRequest implements Runnable {
    public final TaskCompletionSource source;
    public final UpdateRequest inner;

    public UpdateRequest(PlayCoreClient client, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.source = source;
        this.inner = null;
    }

    public UpdateRequest(UpdateHandler handler, TaskCompletionSource source, TaskCompletionSource result, UpdateRequest inner) {
        this.source = source;
        this.inner = inner;
    }

    @Override
    public void run() {
        if (inner != null) inner.run();
        else source.trySetException(new UpdateError(-9, 1));
    }
}
