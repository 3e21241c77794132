// Stand-in for kotlinx-serialization's JSON encoder internals: the Json instance with its configuration.
package unnamed;

public class Json {
    public final JsonConfiguration configuration;

    public Json(JsonConfiguration configuration) {
        this.configuration = configuration;
    }
}
