// Stand-in for Play Core's binder proxy of the named service interface.
package unnamed;

import android.os.IBinder;

public class HpoaServiceProxy extends BinderProxyBase implements HpoaService {
    public HpoaServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
