// Stand-in for the AppLovin MAX adapter interface.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    interface OnCompletionListener {
    }
}
