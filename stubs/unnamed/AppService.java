// Stand-in for an SDK's application-scoped service, built by its DI factory.
package unnamed;

import android.app.Application;

public final class AppService {
    public final Application application;

    public AppService(Application application) {
        this.application = application;
    }
}
