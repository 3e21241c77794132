// Stand-in for Play Billing's shaded protobuf-lite message builder (obfuscated pn5).
package unnamed;

public class pn5 {
    public final Object defaultInstance;

    public pn5(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
