// Stand-in for the next-gen Google Mobile Ads SDK's scoped request parameters.
package ads_mobile_sdk;

public class ScopedRequestParams {
}
