/*
 * Returns a new object on each get() call, chosen by type: 0 gives an AppService, any other value
 * an AppCache, each built from the Application in the holder.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationServiceFactory
implements Provider {
    public final int type;
    public final Holder holder;

    public ApplicationServiceFactory(Holder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        Holder holder = this.holder;
        switch (this.type) {
            case 0: {
                return new AppService((Application)holder.instance);
            }
            default: {
                return new AppCache((Application)holder.instance);
            }
        }
    }
}
