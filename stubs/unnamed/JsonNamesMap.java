// Stand-in for kotlinx-serialization's JSON encoder internals: naming-strategy lookup; names are used as declared.
package unnamed;

public final class JsonNamesMap {
    public static Object namingStrategy(Json json, SerialDescriptor descriptor) {
        return null;
    }
}
