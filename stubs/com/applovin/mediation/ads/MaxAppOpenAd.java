// Stand-in for the AppLovin MAX SDK's full-screen ads (app-open, and interstitial by extension):
// loads succeed on the next main-loop turn, a shown ad hides on the next turn.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    public final String adUnitId;
    public MaxAdListener listener;
    public boolean ready;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        handler.post(() -> {
            if (listener != null) listener.onAdHidden();
        });
    }

    public void destroy() {
        listener = null;
    }
}
