/*
 * Async function whose kind picks the future it returns, whatever the input. Kind 1 calls the
 * EventFutureService obtained through owner.c.get(), and every other kind calls the FutureService
 * from owner.b.get(). The input is only cast, so a wrong type throws ClassCastException.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class MappingFunction implements AsyncFunction {
    public final int kind;
    public final ads_mobile_sdk.ul2 owner;

    public MappingFunction(ads_mobile_sdk.ul2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                return ((FutureService) this.owner.b.get()).request();
            case 1:
                ads_mobile_sdk.ym3 event = (ads_mobile_sdk.ym3) obj;
                return ((EventFutureService) this.owner.c.get()).request();
            case 2:
                Boolean bool2 = (Boolean) obj;
                return ((FutureService) this.owner.b.get()).request();
            default:
                Boolean bool3 = (Boolean) obj;
                return ((FutureService) this.owner.b.get()).request();
        }
    }
}
