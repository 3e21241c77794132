// Stand-in for an SDK's application-scoped cache, built by its DI factory.
package unnamed;

import android.app.Application;

public final class AppCache {
    public final Application application;

    public AppCache(Application application) {
        this.application = application;
    }
}
