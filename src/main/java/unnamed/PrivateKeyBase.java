/*
 * Abstract base whose subclasses supply key data and key parameters.
 */
package unnamed;

public abstract class PrivateKeyBase {
    public abstract KeyData getKeyData();

    public abstract KeyParameters getParameters();
}
