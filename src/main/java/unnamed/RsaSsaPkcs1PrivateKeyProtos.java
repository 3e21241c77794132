package unnamed;

/** The private key's proto file: it has no extensions to register. */
public final class RsaSsaPkcs1PrivateKeyProtos {
    public static void register() {
    }
}
