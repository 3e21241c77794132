// Stand-in for a Play Billing shaded protobuf-lite constant (obfuscated ox0): n is an enum verifier placeholder.
package unnamed;

public final class ox0 {
    public static final Object n = new Object();
}
