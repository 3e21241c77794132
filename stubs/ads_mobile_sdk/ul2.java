// Stand-in for the next-gen Google Mobile Ads SDK's component holding two lazily provided services.
package ads_mobile_sdk;

import java.util.function.Supplier;

public final class ul2 {
    public final Supplier b;
    public final Supplier c;

    public ul2(Supplier b, Supplier c) {
        this.b = b;
        this.c = c;
    }
}
