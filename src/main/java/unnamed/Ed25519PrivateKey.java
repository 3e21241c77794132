/*
 * Pairs an Ed25519 public key with its private bytes. createIfConsistent builds a key only after
 * checking that the private key is 32 bytes long and derives the given public key.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import com.google.crypto.tink.internal.Ed25519;

/** Implements {@link PrivateKeyBase} for Ed25519. */
public final class Ed25519PrivateKey extends PrivateKeyBase {

    public final Ed25519PublicKey publicKey;
    public final KeyMaterialHolder privateKeyBytes;

  /**
   * Does no checks, so use createIfConsistent when a validated key is needed.
   */
  public Ed25519PrivateKey(Ed25519PublicKey publicKey, KeyMaterialHolder privateKeyBytes) {
    this.publicKey = publicKey;
    this.privateKeyBytes = privateKeyBytes;
  }

  /**
   * Recomputes the public key by hashing the private bytes into a scalar and multiplying the base
   * point, then compares the result byte for byte; on a mismatch it calls SecurityErrors.fail.
   */
  public static Ed25519PrivateKey createIfConsistent(Ed25519PublicKey publicKey, KeyMaterialHolder privateKeyBytes)
      throws GeneralSecurityException {
    // The cast assumes the holder's material is a SecretBytesHolder; any other material throws
    // ClassCastException.
    SecretBytesHolder secret = (SecretBytesHolder) privateKeyBytes.material;
    if (secret.bytes.length != 32) {
      throw new GeneralSecurityException("Ed25519 key must be constructed with key of length 32 bytes, not "
          + secret.bytes.length);
    }
    if (Arrays.equals(publicKey.publicKeyBytes.toByteArray(),
        Ed25519.scalarMultWithBaseToBytes(Ed25519.getHashedScalar(secret.toByteArray())))) {
      return new Ed25519PrivateKey(publicKey, privateKeyBytes);
    }
    SecurityErrors.fail("Ed25519 keys mismatch");
    return null;
  }


  @Override
  public final KeyData getKeyData() {
    // The key data handed out is the public half.
    return publicKey;
  }

  @Override
  public final KeyParameters getParameters() {
    return publicKey.parameters;
  }
}
