// Stand-in for kotlinx-serialization's JSON encoder internals: configuration with the class discriminator and its mode.
package unnamed;

public class JsonConfiguration {
    public String classDiscriminator = "type";
    public ClassDiscriminatorMode classDiscriminatorMode = ClassDiscriminatorMode.POLYMORPHIC;
}
