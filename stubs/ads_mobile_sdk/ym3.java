// Stand-in for the next-gen Google Mobile Ads SDK's event type.
package ads_mobile_sdk;

public final class ym3 {
}
