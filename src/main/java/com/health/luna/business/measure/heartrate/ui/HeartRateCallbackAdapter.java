/*
 * Ad callback that runs the supplied Kotlin callback only from setMuted, whatever the flag is.
 * onStart is not overridden in this class.
 */
package com.health.luna.business.measure.heartrate.ui;

import ads.NoOpAdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeartRateCallbackAdapter extends NoOpAdCallback {
    public final Function0<Unit> callback;

    public HeartRateCallbackAdapter(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public final void setMuted(boolean isMuted) {
        this.callback.invoke();
    }
}
