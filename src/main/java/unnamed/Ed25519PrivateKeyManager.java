package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import com.google.crypto.tink.internal.Ed25519;

/** Implements {@link PrivateKeyBase} for Ed25519. */
public final class Ed25519PrivateKeyManager extends PrivateKeyBase {

    public final Ed25519PublicKeyInfo keyManager;
    public final KeyMaterialHolder keyHandle;

  public Ed25519PrivateKeyManager(Ed25519PublicKeyInfo keyManager, KeyMaterialHolder keyHandle) {
    this.keyManager = keyManager;
    this.keyHandle = keyHandle;
  }

  public static Ed25519PrivateKeyManager createIfConsistent(Ed25519PublicKeyInfo keyManager, KeyMaterialHolder keyHandle)
      throws GeneralSecurityException {
    SecretBytesHolder secret = (SecretBytesHolder) keyHandle.material;
    if (secret.bytes.length != 32) {
      throw new GeneralSecurityException("Ed25519 key must be constructed with key of length 32 bytes, not "
          + secret.bytes.length);
    }
    if (Arrays.equals(keyManager.publicKeyBytes.toByteArray(),
        Ed25519.scalarMultWithBaseToBytes(Ed25519.getHashedScalar(secret.toByteArray())))) {
      return new Ed25519PrivateKeyManager(keyManager, keyHandle);
    }
    SecurityErrors.fail("Ed25519 keys mismatch");
    return null;
  }


  @Override
  public final KeyData getKeyData() {
    return keyManager;
  }

  @Override
  public final KeyParameters getParameters() {
    return keyManager.parameters;
  }
}
