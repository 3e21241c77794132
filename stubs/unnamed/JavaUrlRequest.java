// Stand-in for Cronet's Java URL request internals: the request, its connections and executors.
package unnamed;

import java.util.concurrent.Executor;

public class JavaUrlRequest {
    public RedirectDispatcher dispatcher;
    public String currentUrl;
    public Object connection;
    public Object pendingConnection;
    public Executor executor = Runnable::run;

    public void runOnExecutor(String name, UploadCallback callback) {
        executor.execute(new CaseRunnable(name, 26, callback));
    }

    public void dispatch(String name, UploadCallback callback) {
        executor.execute(new CaseRunnable(name, 26, callback));
    }
}
