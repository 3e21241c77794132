package com.dorroza.mgrabat;

import java.util.HashMap;

import unnamed.ApplovinAppOpenManager;
import unnamed.CallLogger;
import unnamed.LifecycleEvent;

public class GlobalVar_ApplovinAppOpenManager_LifecycleAdapter {
    public final ApplovinAppOpenManager appOpenManager;

    public GlobalVar_ApplovinAppOpenManager_LifecycleAdapter(ApplovinAppOpenManager applovinAppOpenManager) {
        this.appOpenManager = applovinAppOpenManager;
    }

    /**
     * Forwards only ON_START when onAny is false. Bit 1 of the logger's "onStart" mask makes sure
     * onStart runs at most once for each logger. Without a logger, it runs every time.
     */
    public final void callMethods(LifecycleEvent event, boolean onAny, CallLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == LifecycleEvent.ON_START) {
                if (hasLogger) {
                    HashMap calledMethods = logger.calledMethods;
                    Integer previousMask = (Integer) calledMethods.get("onStart");
                    int mask = previousMask != null ? previousMask : 0;
                    boolean alreadyCalled = (mask & 1) != 0;
                    calledMethods.put("onStart", mask | 1);
                    if (alreadyCalled)
                        return;
                }

                this.appOpenManager.onStart();
            }
        }
    }
}
