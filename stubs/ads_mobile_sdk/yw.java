// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf enum value.
package ads_mobile_sdk;

public interface yw {
    int getNumber();
}
