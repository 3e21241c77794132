// Stand-in for an AppLovin MAX internal adapter wrapper (obfuscated).
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class h {
    public static void o(h wrapper, MaxAdapter.OnCompletionListener listener, MaxAdapterInitializationParameters parameters, Activity activity) {
    }

    public static void g(h wrapper, MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity) {
    }
}
