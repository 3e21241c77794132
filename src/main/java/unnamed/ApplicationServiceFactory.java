package unnamed;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationServiceFactory
implements Provider {
    public final int type;
    public final Holder holder;

    public ApplicationServiceFactory(Holder holder, int n) {
        this.type = n;
        this.holder = holder;
    }

    /**
     * Type 0 builds an AppService and any other value builds an AppCache. Each call makes a new
     * instance, and the cast fails if the holder's instance is not an Application.
     */
    @Override
    public final Object get() {
        int n = this.type;
        Holder traktServiceModule = this.holder;
        switch (n) {
            case 0: {
                return new AppService((Application)traktServiceModule.instance);
            }
            default: {
                return new AppCache((Application)traktServiceModule.instance);
            }
        }
    }
}
