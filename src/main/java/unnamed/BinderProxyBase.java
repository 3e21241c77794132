/*
 * Wraps a remote binder together with its interface descriptor and a version number. asBinder
 * hands back the wrapped binder so callers can transact on it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** The calling end of an AIDL interface. */
public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int version;

    public BinderProxyBase(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.version = version;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
