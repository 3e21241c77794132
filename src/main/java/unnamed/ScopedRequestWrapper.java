/*
 * Final subclass that only passes its parameters to the base constructor and adds no behavior.
 */
package unnamed;

public final class ScopedRequestWrapper extends ads_mobile_sdk.ScopedRequestBase {
    public ScopedRequestWrapper(ads_mobile_sdk.ScopedRequestParams params) {
        super(params);
    }
}
