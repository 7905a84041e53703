/*
 * Ad callback for the breathing screens that runs the supplied Kotlin callback. It runs it on
 * onStart and again on setMuted, whatever the flag is, so the callback runs once for each event.
 */
package com.health.luna.business.breath.ui;

import ads.NoOpAdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BreatheCallbackAdapter extends NoOpAdCallback {
    public final Function0<Unit> callback;

    public BreatheCallbackAdapter(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public final void onStart() {
        this.callback.invoke();
    }

    @Override
    public final void setMuted(boolean isMuted) {
        this.callback.invoke();
    }
}
