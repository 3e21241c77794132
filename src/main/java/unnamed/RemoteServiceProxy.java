/*
 * Client-side binder proxy for a remote service; it hands the binder, interface descriptor and
 * stub version to its base.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxyBase implements RemoteServiceInterface{

    public RemoteServiceProxy(IBinder remote, String interfaceDescriptor, int stubVersion) {
        super(remote, interfaceDescriptor, stubVersion);
    }

}
