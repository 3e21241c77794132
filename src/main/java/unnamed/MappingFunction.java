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
                return ((cq4) this.owner.b.get()).a();
            case 1:
                ads_mobile_sdk.ym3 event = (ads_mobile_sdk.ym3) obj;
                return ((xi4) this.owner.c.get()).c();
            case 2:
                Boolean bool2 = (Boolean) obj;
                return ((cq4) this.owner.b.get()).a();
            default:
                Boolean bool3 = (Boolean) obj;
                return ((cq4) this.owner.b.get()).a();
        }
    }
}
