// Stand-in for TradPlus's TPMediaVideo: an in-stream video ad played in the container given to loadAd.
package com.tradplus.ads.open.mediavideo;

import android.content.Context;
import android.view.ViewGroup;
import com.tradplus.ads.base.bean.TPCustomMediaVideoAd;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.StandIn;
import standin.AdScreens;

public class TPMediaVideo {
    private final StandIn.Loader loader;
    private MediaVideoAdListener listener;
    private ViewGroup container;

    public TPMediaVideo(Context context, String adUnitId) {
        loader = new StandIn.Loader(adUnitId);
        AdScreens.watch(context);
    }

    /** The preset strategy used before the server's one arrives; the stand-in has no server. */
    public void setDefaultConfig(String config) {
    }

    /** Whether ads the SDK loads by itself are called back; the stand-in loads only when asked. */
    public void setAutoLoadCallback(boolean autoLoadCallback) {
    }

    public void setAdListener(MediaVideoAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        loader.setLayerListener(listener);
    }

    /** Loads a video ad for the container; the player is the app's, which the stand-in's label-only video does not drive. */
    public void loadAd(ViewGroup adContainer, Object videoAdPlayer) {
        container = adContainer;
        loader.load(null, info -> {
            if (listener != null) listener.onAdLoaded(info);
        }, error -> {
            if (listener != null) listener.onAdFailed(error);
        });
    }

    public boolean isReady() {
        return loader.isReady();
    }

    /** The loaded ad, taken for playing; null when none is loaded. */
    public TPCustomMediaVideoAd getVideoAd() {
        if (!loader.isReady()) return null;
        return new TPCustomMediaVideoAd(loader.take(), container, listener);
    }

    public void onDestroy() {
        loader.take();
        listener = null;
    }
}
