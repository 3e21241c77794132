// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf message base.
package ads_mobile_sdk;

public abstract class cu0 implements Cloneable {
    public cu0 copy() {
        try {
            return (cu0) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
