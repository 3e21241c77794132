// Stand-in for kotlinx-serialization's JSON encoder internals: class discriminator mode.
package unnamed;

public enum ClassDiscriminatorMode {
    NONE, ALL_JSON_OBJECTS, POLYMORPHIC
}
