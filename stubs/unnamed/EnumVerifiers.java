// Stand-in for a Play Billing shaded protobuf-lite constant: PLACEHOLDER is an enum verifier placeholder.
package unnamed;

public final class EnumVerifiers {
    public static final Object PLACEHOLDER = new Object();
}
