package unnamed;

import android.os.IBinder;

/**
 * Adds no behaviour; passes the binder, descriptor and version to BinderProxyBase.
 */
public final class RemoteBinderProxy extends BinderProxyBase implements RemoteService {
    public RemoteBinderProxy(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }
}
