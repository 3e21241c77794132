// Stand-in for kotlinx-serialization's JSON encoder internals: configuration (obfuscated tu0); c = class discriminator, d = discriminator mode.
package unnamed;

public class tu0 {
    public Object c = "type";
    public Object d = ey.POLYMORPHIC;
}
