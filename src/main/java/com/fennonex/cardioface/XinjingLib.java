/*
 * Declares native methods for heart-rate processing and passes the native side's heart-rate
 * callbacks on to one replaceable listener. The constructor runs SdkLoader.load with the given
 * context, so that load happens once per instance before any method on it can be called. The
 * initialized flag changes only through setInitialized. Every callback forwards its arguments
 * unchanged, and it reads the listener field into a local first.
 */
package com.fennonex.cardioface;

import android.content.Context;

import callback.HeartRateUpdateListener;
import loader.SdkLoader;

/**
 * Implements HeartRateUpdateListener itself so it can take each callback and pass it on to
 * mUpdateListener; with no listener set, the callback is dropped.
 */
public class XinjingLib implements HeartRateUpdateListener {

    /**
     * Starts false; isInitialized reports whatever setInitialized last stored.
     */
    public boolean mInitialized = false;

    /**
     * setUpdateListener replaces this outright, and passing null stops all forwarding from then
     * on.
     */
    public HeartRateUpdateListener mUpdateListener;

    public XinjingLib(Context context) {
        new SdkLoader().load(context);
    }

    public void setInitialized(boolean initialized) {
        this.mInitialized = initialized;
    }

    public void init() {
    }

    public void setUpdateListener(HeartRateUpdateListener listener) {
        this.mUpdateListener = listener;
    }

    public boolean isInitialized() {
        return this.mInitialized;
    }

    public native void handlerInitialize(int i, int i2, int i3, int i4, int i5);

    public native void handlerUpdatePreviewFreq(float f);

    public native int setIsFingerMode(int i);

    public native int setIsMixMode(int i);

    public native int setIsRunning(int i);

    @Override
    public void callbackRunningStatusChanged(boolean z, boolean z2) {
        // Reading the field once means the null check and the call use the same reference, even if
        // setUpdateListener sets it to null in between.
        HeartRateUpdateListener listener = this.mUpdateListener;
        if (listener != null) {
            listener.callbackRunningStatusChanged(z, z2);
        }
    }

    @Override
    public void callbackUpdateFinalHeartrate(int bpm) {
        HeartRateUpdateListener listener = this.mUpdateListener;
        if (listener != null) {
            listener.callbackUpdateFinalHeartrate(bpm);
        }
    }

    @Override
    public void callbackUpdateHeartrate(int bpm) {
        HeartRateUpdateListener listener = this.mUpdateListener;
        if (listener != null) {
            listener.callbackUpdateHeartrate(bpm);
        }
    }

    @Override
    public void callbackUpdateFFTCurve(float[] fArr, int i) {
        HeartRateUpdateListener listener = this.mUpdateListener;
        if (listener != null) {
            listener.callbackUpdateFFTCurve(fArr, i);
        }
    }

    @Override
    public void callbackUpdateRealTimeCurve(float[] fArr, int i) {
        HeartRateUpdateListener listener = this.mUpdateListener;
        if (listener != null) {
            listener.callbackUpdateRealTimeCurve(fArr, i);
        }
    }

    public native void handleVideoFrame(byte[] bArr);
}
