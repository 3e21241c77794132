// Stand-in for Play Core's binder proxy (obfuscated dv4) of the named service interface.
package unnamed;

import android.os.IBinder;

public class dv4 implements y65 {
    public final IBinder binder;
    public final String descriptor;
    public final int kind;

    public dv4(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
