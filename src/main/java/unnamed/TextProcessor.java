/*
 * An immutable bundle of the loaded data, two untyped objects and a raw Set; it holds them and
 * does no processing itself.
 */
package unnamed;

import java.util.Set;

/** Processes text with loaded metadata. */
public final class TextProcessor {
    public final LoadedData data;
    public final Object config;
    public final Object filter;
    public final Set defaults;

    public TextProcessor(LoadedData data, Object config, Object filter, Set defaults) {
        this.data = data;
        this.config = config;
        this.filter = filter;
        this.defaults = defaults;
    }
}
