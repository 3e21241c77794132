// Stand-in for the next-gen Google Mobile Ads SDK's scoped request.
package ads_mobile_sdk;

public class ScopedRequestBase {
    public final ScopedRequestParams params;

    public ScopedRequestBase(ScopedRequestParams params) {
        this.params = params;
    }
}
