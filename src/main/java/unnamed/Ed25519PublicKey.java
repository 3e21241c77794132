/*
 * Holds Ed25519 public key bytes and parameters; Bytes.copyFrom copies the array, so later edits
 * to the caller's array don't reach the key.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

public final class Ed25519PublicKey extends KeyData {
    public final Bytes publicKeyBytes;
    public final KeyParameters parameters;

    public Ed25519PublicKey(byte[] publicKey, KeyParameters parameters) {
        this.publicKeyBytes = Bytes.copyFrom(publicKey);
        this.parameters = parameters;
    }
}
