// Stand-in for kotlinx-serialization's JSON encoder internals: class discriminator mode (obfuscated ey).
package unnamed;

public enum ey {
    NONE, ALL_JSON_OBJECTS, POLYMORPHIC
}
