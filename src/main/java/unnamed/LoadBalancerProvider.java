/*
 * Base for load-balancer factories: subclasses create balancers, parse policy configuration and
 * name their policy. Equality is identity, and toString shows the policy name with a fixed
 * priority of 5 and available set to true.
 */
package unnamed;

import java.util.Map;

public abstract class LoadBalancerProvider {


    public abstract LoadBalancer newLoadBalancer(CloseableUtil helper);


    public abstract ProviderResult parseLoadBalancingPolicyConfig(Map rawLoadBalancingPolicyConfig);


    public abstract String getPolicyName();


    @Override
    public final boolean equals(Object o) {

        return this == o;
    }

    @Override
    public final String toString() {
        ToStringHelper toStringHelper = SharedUtils.toStringHelper(this);
        toStringHelper.addValue(getPolicyName(), "policy");
        toStringHelper.add("priority", String.valueOf(5));
        toStringHelper.addFlag("available", true);
        return toStringHelper.toString();
    }
}
