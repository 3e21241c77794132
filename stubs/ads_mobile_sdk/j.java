// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf list base: a says whether it may change.
package ads_mobile_sdk;

public abstract class j {
    public boolean a = true;
}
