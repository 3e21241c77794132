// Stand-in for the AppLovin MAX mediation service.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAdListener;

public class MediationServiceImpl {
    public static void d(MediationServiceImpl service, com.applovin.impl.g3 ad, Long delay, MaxAdListener listener) {
    }
}
