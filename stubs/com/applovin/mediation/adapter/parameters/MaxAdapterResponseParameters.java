// Stand-in for the AppLovin MAX adapter parameters.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
