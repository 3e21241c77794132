// Stand-in for gRPC's LoadBalancerRegistry: providers by policy name.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProviderRegistry {
    public final Map<String, LoadBalancerProvider> providers = new LinkedHashMap<>();

    public LoadBalancerProvider getProvider(String policy) {
        return providers.get(policy);
    }
}
