// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf builder: b is the message built, copied before the first change.
package ads_mobile_sdk;

public class au0 {
    public final cu0 prototype;
    public cu0 b;
    public boolean copied;

    public au0(cu0 prototype) {
        this.prototype = prototype;
        this.b = prototype;
    }

    public final void b() {
        if (!copied) {
            b = b.copy();
            copied = true;
        }
    }
}
