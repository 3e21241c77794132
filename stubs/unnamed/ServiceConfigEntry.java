// Stand-in for gRPC's load-balancing config entry: policy name and raw config.
package unnamed;

import java.util.Map;

public final class ServiceConfigEntry {
    public final String name;
    public final Map config;

    public ServiceConfigEntry(String name, Map config) {
        this.name = name;
        this.config = config;
    }
}
