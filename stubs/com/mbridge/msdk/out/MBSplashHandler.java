// Stand-in for Mintegral's MBSplashHandler: a plain "Ad" label in the given container, dismissed after five seconds.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import standin.AdScreens;

/**
 * Shows a plain label for a fixed five seconds, with no onAdTick countdown or clicks, and never
 * uses the load timeout.
 */
public class MBSplashHandler {
    private static final long SHOW_MILLIS = 5000;

    private final MBridgeIds ids;
    private long loadTimeOut;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;

    public MBSplashHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setLoadTimeOut(long seconds) {
        loadTimeOut = seconds;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    /**
     * Empty here, so no logo is shown.
     */
    public void setLogoView(View logo, int width, int height) {
    }

    public void preLoad() {
        AdScreens.post(() -> {
            ready = !StandIn.noFill;
            if (loadListener == null) return;
            if (ready) loadListener.onLoadSuccessed(ids, 1);
            else loadListener.onLoadFailed(ids, "no fill", 1);
        });
    }

    /**
     * Ignores the bid token.
     */
    public void preLoadByToken(String token) {
        preLoad();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isReady(String token) {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) {
            if (showListener != null) showListener.onShowFailed(ids, "ad not ready");
            return;
        }
        ready = false;
        TextView label = AdScreens.label(container.getContext());
        container.addView(label);
        if (showListener != null) showListener.onShowSuccessed(ids);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(label);
            if (showListener != null) showListener.onDismiss(ids, 2);
        }, SHOW_MILLIS);
    }

    public void show(ViewGroup container, String token) {
        show(container);
    }

    public void onDestroy() {
        ready = false;
        loadListener = null;
        showListener = null;
    }
}
