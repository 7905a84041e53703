// Stand-in for TradPlus's TPCustomMediaVideoAd: a loaded in-stream video ad; start() plays it (an "Ad" label) in the load's container.
package com.tradplus.ads.base.bean;

import android.view.ViewGroup;
import java.util.Map;
import com.tradplus.ads.open.mediavideo.MediaVideoAdListener;
import standin.AdScreens;

public class TPCustomMediaVideoAd {
    private final TPAdInfo info;
    private final ViewGroup container;
    private MediaVideoAdListener listener;

    public TPCustomMediaVideoAd(TPAdInfo info, ViewGroup container, MediaVideoAdListener listener) {
        this.info = info;
        this.container = container;
        this.listener = listener;
    }

    /** Data the app passes along with the show, for the network's server-side callbacks. */
    public void setCustomShowData(Map<String, Object> data) {
    }

    /** Plays the stand-in video: no length, so it starts and ends at once. */
    public void start(String sceneId) {
        if (container != null) container.addView(AdScreens.label(container.getContext()));
        MediaVideoAdListener l = listener;
        if (l == null) return;
        l.onAdVideoStart(info);
        AdScreens.post(() -> {
            if (listener != null) listener.onAdVideoEnd(info);
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
