// Stand-in for Mintegral's MBNativeHandler: a load gives one plain campaign; registering a view logs the impression.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import standin.AdScreens;

public class MBNativeHandler {
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener adListener;
    private NativeListener.NativeTrackingListener trackingListener;
    private boolean released;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        AdScreens.watch(context);
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        adListener = listener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
        trackingListener = listener;
    }

    public boolean load() {
        AdScreens.post(() -> {
            if (released || adListener == null) return;
            if (StandIn.noFill) adListener.onAdLoadError("no fill");
            else adListener.onAdLoaded(Collections.singletonList(new Campaign()), 2);
        });
        return true;
    }

    /**
     * Clicks on the view are not wired here, whereas the SDK makes the registered view clickable
     * and reports its clicks.
     */
    public void registerView(View view, Campaign campaign) {
        AdScreens.post(() -> {
            if (!released && adListener != null) adListener.onLoggingImpression(1);
        });
    }

    public void release() {
        released = true;
    }
}
