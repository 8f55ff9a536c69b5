/*
 * Forwards process lifecycle events to AdMobAppOpenManager. Only ON_START is handled, by calling
 * its onStart, and catch-all onAny dispatches are ignored. When a MethodCallsLogger is supplied,
 * the call runs only if that logger approves the "onStart" name.
 */
package com.normezo.mydreamap;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdMobAppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    final AdMobAppOpenManager owner;

    AdMobAppOpenManager_LifecycleAdapter(AdMobAppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.owner.onStart();
            }
            return;
        }
    }
}
