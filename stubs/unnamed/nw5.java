// Stand-in for Play Billing's shaded protobuf-lite raw message info (obfuscated nw5).
package unnamed;

public class nw5 {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public nw5(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
