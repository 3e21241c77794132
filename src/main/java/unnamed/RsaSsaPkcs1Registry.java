/*
 * Builds the static descriptors for Tink's RSA SSA PKCS1 signature keys once, at class
 * initialization. They are key constructors for the private and public key classes, the two key
 * types with their type URLs and asymmetric private or public kind, default parameters and a key
 * version. Each Protos.register call runs just before the key type for that proto is created.
 */
package unnamed;

import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;

public abstract class RsaSsaPkcs1Registry {
  static {
    PRIVATE_KEY_MANAGER =
        new KeyConstructor(
            RsaSsaPkcs1PrivateKeyManager.class,
            RsaSsaPkcs1PrivateKey.class,
            new KeyFactoryFunction(7));
    PUBLIC_KEY_MANAGER =
        new KeyConstructor(
            RsaSsaPkcs1PublicKeyManager.class,
            RsaSsaPkcs1PublicKey.class,
            new KeyFactoryFunction(8));
    RsaSsaPkcs1PrivateKeyProtos.register();
    PRIVATE_KEY_TYPE = new KeyType(
      "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", 
      RsaSsaPkcs1PrivateKey.class, 
      KeyTypeEnum.ASYMMETRIC_PRIVATE
    );
    RsaSsaPkcs1PublicKeyProtos.register();
    PUBLIC_KEY_TYPE = new PublicKeyType(
      "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey", 
      RsaSsaPkcs1PublicKey.class, 
      KeyTypeEnum.ASYMMETRIC_PUBLIC
    );
    PARAMETERS = new KeyParameters();
    KEY_VERSION = 2;
    }
    /**
     * Assigned in the static block above; Java permits that block to assign these blank finals by
     * simple name before their declarations.
     */
    public static final KeyConstructor PUBLIC_KEY_MANAGER;
    public static final int KEY_VERSION;
    public static final KeyConstructor PRIVATE_KEY_MANAGER;
    public static final PublicKeyType PUBLIC_KEY_TYPE;
    public static final KeyType PRIVATE_KEY_TYPE;
    public static final KeyParameters PARAMETERS;

}
