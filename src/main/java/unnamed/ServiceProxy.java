/*
 * Binds an IBinder and descriptor to ServiceInterface through BinderProxyBase, adding no
 * behaviour.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase implements ServiceInterface {
  public ServiceProxy(IBinder binder, String descriptor, int version) {
    super(binder, descriptor, version);
  }
}
