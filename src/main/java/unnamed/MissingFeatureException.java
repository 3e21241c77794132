package unnamed;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final fw0 feature;

    public MissingFeatureException(fw0 feature) {
        this.feature = feature;
    }

    /**
     * Built on every call from feature's toString. A null feature gives "Missing null".
     */
    @Override
    public final String getMessage() {
        return "Missing " + this.feature;
    }
}
