/*
 * Subclass that only passes its parent to the superclass constructor.
 */
package unnamed;

public final class RequestConfig extends ads_mobile_sdk.au0 {

    public RequestConfig(ads_mobile_sdk.cu0 parent) {
        super(parent);
    }
}
