/*
 * Passes process lifecycle events on to ApplovinAppOpenManager, forwarding only ON_START to its
 * onStart. onStateChanged always calls callMethods with onAny false and no logger, so each start
 * event reaches onStart.
 */
package com.dorroza.mgrabat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import unnamed.ApplovinAppOpenManager;

/** Observes the process lifecycle for ApplovinAppOpenManager (registered by GlobalVarTask 2). */
public class GlobalVar_ApplovinAppOpenManager_LifecycleAdapter implements LifecycleEventObserver {
    public final ApplovinAppOpenManager appOpenManager;

    public GlobalVar_ApplovinAppOpenManager_LifecycleAdapter(ApplovinAppOpenManager applovinAppOpenManager) {
        this.appOpenManager = applovinAppOpenManager;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        callMethods(event, false, null);
    }

    /**
     * When a logger is given, approveCall can block the call, so onStart runs only once for each
     * dispatch. Every event other than ON_START is ignored.
     */
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger && !logger.approveCall("onStart", 1))
                    return;

                this.appOpenManager.onStart();
            }
        }
    }
}
