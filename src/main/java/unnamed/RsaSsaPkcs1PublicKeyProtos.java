package unnamed;

/** The public key's proto file: it has no extensions to register. */
public final class RsaSsaPkcs1PublicKeyProtos {
    public static void register() {
    }
}
