package unnamed;

import android.os.IBinder;

/**
 * Adds no behaviour; passes the binder, descriptor and transaction code to BinderProxyBase.
 */
public final class RemoteBinderProxy extends BinderProxyBase implements RemoteService {
    public RemoteBinderProxy(IBinder mRemote, String DESCRIPTOR, int TRANSACTION_openClientSocks) {
        super(mRemote, DESCRIPTOR, TRANSACTION_openClientSocks);
    }
}
