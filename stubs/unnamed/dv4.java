// Stand-in for Play Core's binder proxy (obfuscated dv4) of the named service interface.
package unnamed;

import android.os.IBinder;

public class dv4 extends BinderProxyBase implements y65 {
    public dv4(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
